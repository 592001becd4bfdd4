/*
 * Shows one prayer received through intent extras, with the title as plain text and the body
 * rendered from HTML. Two buttons shrink or grow both texts together, one unit per tap.
 */
package com.milalor.amigosdedeus.oracoes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class ShowOracoesActivity extends AppCompatActivity {

    private TextView showOracoes;
    private TextView showTituloOracao;
    private Button buttonMaisc, buttonMin;
    /**
     * Current sizes, passed to setTextSize, which reads them as scaled pixels.
     */
    private int tamFonteText;
    private int tamFonteTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Orações");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title starts 6 larger than the body and both move by 1 per tap, so the gap holds:
        // two taps on buttonMaisc give 17 and 23. The sizes live only in these fields, so each new
        // instance starts again here.
        tamFonteText = 15;
        tamFonteTitulo = 21;
        setContentView(R.layout.activity_show_oracoes);

        showOracoes = findViewById(R.id.textShowOracoes);
        showTituloOracao = findViewById(R.id.textShowTituloOracao);
        buttonMaisc = findViewById(R.id.buttonCartilhaSecreMaisc);
        buttonMin = findViewById(R.id.buttonCartilhaSecreMin);

        // These keys match the extras OracoesOutrasFragment puts when a row is tapped.
        Intent intent = getIntent();
        String oracao = intent.getStringExtra("oracao");
        String titulo = intent.getStringExtra("titulo");

        showTituloOracao.setText(titulo);
        // Html.fromHtml turns the stored markup into styled text, so tags in the prayer show as
        // formatting.
        showOracoes.setText(Html.fromHtml(oracao));

        buttonMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tamFonteTitulo = tamFonteTitulo - 1;
                tamFonteText = tamFonteText - 1;
                showTituloOracao.setTextSize(tamFonteTitulo);
                showOracoes.setTextSize(tamFonteText);
            }
        });

        buttonMaisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tamFonteTitulo = tamFonteTitulo + 1;
                tamFonteText = tamFonteText + 1;
                showTituloOracao.setTextSize(tamFonteTitulo);
                showOracoes.setTextSize(tamFonteText);
            }
        });
    }
}
