/*
 * Displays one eucharistic prayer passed in the Intent: the "titulo" extra becomes the screen
 * title, and the "oracao" extra sent by OracoesEucaristicasActivity is rendered as HTML in a
 * TextView.
 */
package com.milalor.amigosdedeus.liturgia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class ShowOracoesEucaristicasActivity extends AppCompatActivity {
    private TextView showOracoesEucar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_oracoes_eucaristicas);
        //Configurações iniciais
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showOracoesEucar = findViewById(R.id.showOrcaoEucar);

        Intent i = getIntent();
        String oracao = i.getStringExtra("oracao");
        String titulo = i.getStringExtra("titulo");

        // Parsed as HTML, so markup in the prayer text is shown styled rather than as literal
        // tags.
        showOracoesEucar.setText(Html.fromHtml(oracao));
        setTitle(titulo);


    }
}
