/*
 * Shows one chapter of the coordinator booklet, with the chapter title and body received as HTML
 * strings in the "capitulo" and "texto" extras. Two buttons make the text of both views one size
 * larger or smaller.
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

public class CartilhaCoordActivity extends AppCompatActivity {

    private TextView cartilhaCoordCapitulo;
    private TextView cartilhaCoordTexto;
    /**
     * Current text size in scaled pixels, shared by both buttons; each press changes it by exactly
     * one.
     */
    private int tamFonte;
    private Button buttonMaisc;
    private Button buttonMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cartilha_coord);

        //Configurar Toolbar
        setTitle("CartilhaCoord Interno RCCCTA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starting size, so the first "+" press gives 15 and the first "-" gives 13.
        tamFonte = 14;

        //Recuperar dados para exibição
        Intent intent = getIntent();
        // Extra keys match the ones CartilhaCoordFragment puts when a row is tapped.
        String TextoCartilhaCoord = intent.getStringExtra("texto");
        String TextoCapituloCartilhaCoord = intent.getStringExtra("capitulo");

        Log.i("texto3", "Texto: " + TextoCartilhaCoord);

        //configurar Componentes
        cartilhaCoordCapitulo = findViewById(R.id.textCartilhaCoordCapitulo);
        cartilhaCoordTexto = findViewById(R.id.textCartilhaCoordTexto);
        buttonMaisc = findViewById(R.id.buttonCartilhaCoordMaisc);
        buttonMin = findViewById(R.id.buttonCartilhaCoordMin);

        //Aplicar Conteúdo Recuperado
        cartilhaCoordCapitulo.setText(Html.fromHtml(TextoCapituloCartilhaCoord));
        // Html.fromHtml turns the markup into styled text instead of showing the raw tags.
        cartilhaCoordTexto.setText(Html.fromHtml(TextoCartilhaCoord));

        //FONTE+
        buttonMaisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both views are resized together, so the title and body always share one size.
                tamFonte = tamFonte + 1;
                cartilhaCoordCapitulo.setTextSize(tamFonte);
                cartilhaCoordTexto.setTextSize(tamFonte);

            }
        });

        //FONTE-
        buttonMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same as the "+" path but in the other direction; the value is not bounded.
                tamFonte = tamFonte - 1;
                cartilhaCoordCapitulo.setTextSize(tamFonte);
                cartilhaCoordTexto.setTextSize(tamFonte);

            }
        });

    }
}
