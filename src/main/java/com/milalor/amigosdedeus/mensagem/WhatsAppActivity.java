/*
 * Reads the typed request, refuses an empty one with a toast, and otherwise sends it as plain text
 * through an ACTION_SEND intent limited to the WhatsApp package. The button click is the only path
 * into enviarMensagem. Any options item, including the up arrow, simply closes the screen.
 */
package com.milalor.amigosdedeus.mensagem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * A prayer request typed here is handed to WhatsApp to be sent.
 */
public class WhatsAppActivity extends AppCompatActivity {

    private EditText editMensagemWhats;
    private Button buttonEnviarWhats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app);
        setTitle("Pedidos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editMensagemWhats = findViewById(R.id.editMensagemWhats);
        buttonEnviarWhats = findViewById(R.id.buttonEnviarWhats);
        // The click only forwards to enviarMensagem, which reads the field's text at the moment of
        // the tap.
        buttonEnviarWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarMensagem();
            }
        });
    }

    public void enviarMensagem() {
        String mensagem = editMensagemWhats.getText().toString();
        // Only a zero-length message is refused; a message made only of spaces passes and is sent
        // as typed.
        if (mensagem.isEmpty()) {
            Toast.makeText(this, "Escreva o seu pedido", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mensagem);
        // setPackage makes the intent go straight to WhatsApp with no chooser; when that app is
        // absent, startActivity throws ActivityNotFoundException, which is caught below and shown
        // as a toast.
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "O WhatsApp não está instalado", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the home/up arrow enabled in onCreate, closes the screen
        // and reports the event as handled.
        finish();
        return true;
    }
}
