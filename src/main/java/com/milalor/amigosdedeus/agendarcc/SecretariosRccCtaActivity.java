package com.milalor.amigosdedeus.agendarcc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Displays the activity_secretarios_rcc_cta layout, opened from SecrSetorFragment.
 */
public class SecretariosRccCtaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretarios_rcc_cta);
    }
}
