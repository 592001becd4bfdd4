package com.milalor.amigosdedeus.agendarcc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Detail screen opened from CoordenacaoFragment. Here it only inflates its layout.
 */
public class CoordenacaoRccCtaActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordenacao_rcc_cta);

    }
}
