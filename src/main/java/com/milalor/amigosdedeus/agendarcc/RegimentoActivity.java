/*
 * Shows one rules chapter received through intent extras, rendering the chapter title and body as
 * HTML. Two buttons let the reader grow or shrink both texts together, and they share one
 * font-size counter.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class RegimentoActivity extends AppCompatActivity {


    private TextView regimentoCapitulo, regimentoTexto;
    private Button buttonMaisc, buttonMin;
    private int tamFonte;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regimento);
        this.setTitle("Regimento Interno RCCCTA");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starting size in sp, the unit that setTextSize(float) uses; both buttons step this
        // single value, so title and body always stay the same size.
        tamFonte = 14;

        // Keys "texto" and "capitulo" must match the extras that RegimentoFragment puts on its
        // click intent.
        Intent intent = getIntent();
        String RegimentoTexto = intent.getStringExtra("texto");
        String RegimentoCapitulo = intent.getStringExtra("capitulo");

        Log.i("texto3" , "Texto: " + RegimentoTexto);

        regimentoCapitulo = findViewById(R.id.textRegimentoCapitulo);
        regimentoTexto = findViewById(R.id.textRegimentoTexto);
        buttonMaisc = findViewById(R.id.buttonRegimentoMaisc);
        buttonMin   = findViewById(R.id.buttonRegimentoMin);

        regimentoCapitulo.setText(Html.fromHtml(RegimentoCapitulo));
        regimentoTexto.setText(Html.fromHtml(RegimentoTexto));


        buttonMaisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: from the starting 14, one tap gives 15sp on both views, and a tap on
                // the minus button below brings both back to 14.
                tamFonte++;
                regimentoCapitulo.setTextSize(tamFonte);
                regimentoTexto.setTextSize(tamFonte);

            }
        });

        buttonMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tamFonte--;
                regimentoCapitulo.setTextSize(tamFonte);
                regimentoTexto.setTextSize(tamFonte);

            }
        });


    }//FIM ONCREATE

}//FIM REGIMENTOACTIVITY
