/*
 * Collects a new agenda event from five text fields and saves it through AgendaRccPr_classe.
 * salvarEventoRccPr first runs validarCamposAgendaRccPr. When that check passes, it copies the
 * texts into a new model object, calls salvar and closes the activity. When it fails, the screen
 * stays open with a toast.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccPr_classe;

public class NovoEventoRccPrActivity extends AppCompatActivity {

    private EditText campoDataInicioRccPr, campoDataFimRccPr, campoEventoRccPr, campoLocalRccPr, campoObsRccPr;
    private AgendaRccPr_classe EventoRccPr;
    private AgendaRccPr_classe mesano;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_eventorccpr);

        //configurar caixas de texto
        campoDataInicioRccPr = findViewById(R.id.editDataInicioRccPr);
        campoDataFimRccPr = findViewById(R.id.editDataFimRccPr);
        campoEventoRccPr = findViewById(R.id.editEventoRccPr);
        campoLocalRccPr = findViewById(R.id.editLocalRccPr);
        campoObsRccPr = findViewById(R.id.editObsRccPr);


        // Only logged here, so the log shows the formatter object's text, not a formatted month
        // and year.
        SimpleDateFormat formatter = new SimpleDateFormat("MMyyyy");
        Log.i("DATA8", "MesAno: "+formatter);



    }

    /**
     * Each field is stored as raw text, dates included, with no parsing or format check. If
     * validation fails, nothing is saved and the typed values stay on screen.
     */
    public void salvarEventoRccPr(View view){
        if(validarCamposAgendaRccPr()){
            //recuperar dados digitados
            EventoRccPr = new AgendaRccPr_classe();
            EventoRccPr.setDatainicio(campoDataInicioRccPr.getText().toString());
            EventoRccPr.setDatafim(campoDataFimRccPr.getText().toString());
            EventoRccPr.setEvento(campoEventoRccPr.getText().toString());
            EventoRccPr.setLocal(campoLocalRccPr.getText().toString());
            EventoRccPr.setObs(campoObsRccPr.getText().toString());

            EventoRccPr.salvar();
            finish(); //fecha activity
        }
    }

    public Boolean validarCamposAgendaRccPr(){

        //recuperar textos dos campos
        String textoEvento = campoEventoRccPr.getText().toString();
        String textoDataInicio = campoDataInicioRccPr.getText().toString();
        String textoDataFim = campoDataFimRccPr.getText().toString();
        String textoLocal = campoLocalRccPr.getText().toString();
        String textoObs = campoObsRccPr.getText().toString();

        // The single | evaluates all three emptiness checks, and the form passes if any one of
        // Evento, Data Início or Data Fim has text. A form with only Data Fim filled passes, while
        // one with only Local filled fails and shows the toast.
        if(!textoEvento.isEmpty() | !textoDataInicio.isEmpty() | !textoDataFim.isEmpty() ){

            return true;

        }else {
            Toast.makeText(this,
                    "O campo Evento, Data Início ou Data Fim deve ser preenchido",
                    Toast.LENGTH_LONG).show();
            return false;
        }
    }

}
