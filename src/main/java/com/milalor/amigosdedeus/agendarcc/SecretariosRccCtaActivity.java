/*
 * Reads four string extras and shows them. Name, phone and e-mail are parsed as HTML into text
 * views, and the photo extra decides between a Glide image load and a bundled placeholder.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;

/**
 * Detail screen opened from SecrSetorFragment: the secretary's name, phone, e-mail and photo,
 * passed in through intent extras.
 */
public class SecretariosRccCtaActivity extends AppCompatActivity {

    private TextView showNome, showCelular, showEmail;
    private ImageView showFoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretarios_rcc_cta);

        showNome = findViewById(R.id.textShowSecretariosNome);
        showCelular = findViewById(R.id.textShowSecretariosCelular);
        showEmail = findViewById(R.id.textShowSecretariosEmail);
        showFoto = findViewById(R.id.imageShowSecretariosFoto);

        Intent intent = getIntent();
        String nome = intent.getStringExtra("nome");
        String celular = intent.getStringExtra("celular");
        String email = intent.getStringExtra("email");
        String foto = intent.getStringExtra("foto");

        showNome.setText(Html.fromHtml(nome));
        showCelular.setText(Html.fromHtml(celular));
        showEmail.setText(Html.fromHtml(email));
        // A null extra, whether from a missing key or a null value, falls back to the drawable
        // padrao. Otherwise the string is parsed as a URI, and Glide loads it asynchronously into
        // showFoto, tied to this activity's lifecycle.
        if (foto != null) {
            Glide.with(this).load(Uri.parse(foto)).into(showFoto);
        } else {
            showFoto.setImageResource(R.drawable.padrao);
        }
    }
}
