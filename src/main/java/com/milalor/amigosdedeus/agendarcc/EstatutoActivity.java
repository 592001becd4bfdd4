/*
 * Shows one Estatuto chapter picked in EstatutoFragment: the "capitulo" and "texto" extras are
 * rendered as HTML into two TextViews, and two buttons step both views' text size up or down
 * together from one shared counter.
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

public class EstatutoActivity extends AppCompatActivity {

    private TextView estatutoCapitulo;
    private TextView estatutoTexto;
    private Button buttonMaisc;
    private Button buttonMin;
    private int tamFonte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estatuto);
        setTitle("Estatuto RCCCTA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();

        String textoEstatuto = intent.getStringExtra("texto");
        String capituloEstatuto = intent.getStringExtra("capitulo");

        Log.i("texto3", "Texto: " + textoEstatuto);

        // The counter starts at 14 regardless of the layout's text size, so the first press sets
        // both views to 15 sp or 13 sp.
        tamFonte=14;

        estatutoCapitulo = findViewById(R.id.textEstatutoCapitulo);
        estatutoTexto = findViewById(R.id.textEstatutoTexto);
        buttonMaisc = findViewById(R.id.buttonEstatutoMaisc);
        buttonMin = findViewById(R.id.buttonEstatutoMin);



        estatutoCapitulo.setText(Html.fromHtml(capituloEstatuto));
        estatutoTexto.setText(Html.fromHtml(textoEstatuto));


        buttonMaisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both views read the same counter, so they stay equal; three presses go 14, 15,
                // 16, 17.
                tamFonte +=1;
                estatutoCapitulo.setTextSize(tamFonte);
                estatutoTexto.setTextSize(tamFonte);



            }
        });

        buttonMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the other button: one step down per press, applied to both views.
                tamFonte -=1;
                estatutoCapitulo.setTextSize(tamFonte);
                estatutoTexto.setTextSize(tamFonte);



            }
        });

    }
}
