/*
 * Shows one mobilization item on its own screen. It reads a title and an HTML body from the
 * launching intent and puts them in two TextViews, with an up button in the action bar.
 */
package com.milalor.amigosdedeus.mobilizacao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class MobilizacaoActivity extends AppCompatActivity {

    private TextView textMobilizacao, textTituloMobilizacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Mobilizacao");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_mobilizacao);

        textMobilizacao = findViewById(R.id.textMobilizacao);
        textTituloMobilizacao = findViewById(R.id.textTituloMobilizacao);

        Intent intent = getIntent();
        // These extra keys must match the ones MobilizacaoFragment puts when it starts this
        // activity. A missing extra arrives as null.
        String textoMobilizacao = intent.getStringExtra("mobilizacao");
        String tituloMobilizacao = intent.getStringExtra("titulo");

        textTituloMobilizacao.setText(tituloMobilizacao);
        // The body is stored as HTML, so it is rendered as formatted text rather than shown as raw
        // markup.
        textMobilizacao.setText(Html.fromHtml(textoMobilizacao));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }
}
