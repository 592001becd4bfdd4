/*
 * Shows one chapter chosen in CartilhaSecreFragment: the heading and body arrive as the intent
 * extras "capitulo" and "texto", are rendered as HTML into two TextViews, and two buttons step the
 * text size of both views up or down together through one shared counter.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class CartilhaSecreActivity extends AppCompatActivity {

    private int tamFonte;
    private TextView cartilhaSecreCapitulo;
    private TextView cartilhaSecreTexto;
    private Button buttonMaisc;
    private Button buttonMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartilha_secre);
        setTitle("CartilhaSecre Interno RCCCTA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starting value of the counter that both click handlers read; the layout's own text size
        // is not consulted, so the first press sets both views to 15 sp or 13 sp.
        tamFonte=14;



        Intent intent = getIntent();
        String texto = intent.getStringExtra("texto");
        String capitulo = intent.getStringExtra("capitulo");


        cartilhaSecreCapitulo = findViewById(R.id.textCartilhaSecreCapitulo);
        cartilhaSecreTexto = findViewById(R.id.textCartilhaSecreTexto);
        buttonMaisc = findViewById(R.id.buttonCartilhaSecreMaisc);
        buttonMin = findViewById(R.id.buttonCartilhaSecreMin);



        // Html.fromHtml turns markup in the stored strings into styled text instead of showing the
        // tags literally.
        cartilhaSecreCapitulo.setText(Html.fromHtml(capitulo));
        cartilhaSecreTexto.setText(Html.fromHtml(texto));


       buttonMaisc.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               tamFonte +=1;
               cartilhaSecreCapitulo.setTextSize(tamFonte);
               cartilhaSecreTexto.setTextSize(tamFonte);



           }
       });

       buttonMin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               tamFonte -=1;
               cartilhaSecreCapitulo.setTextSize(tamFonte);
               cartilhaSecreTexto.setTextSize(tamFonte);



           }
       });

    }

}
