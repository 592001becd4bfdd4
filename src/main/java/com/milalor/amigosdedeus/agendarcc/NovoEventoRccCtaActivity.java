/*
 * Collects a new event for the RCC Curitiba agenda from five text fields and saves it through
 * AgendaRccCta_classe. salvarEventoRccCta runs validarCamposAgendaRccCta first. Only when that
 * check passes does it copy the field texts into a new model object, call salvar and close the
 * screen.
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
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccCta_classe;

public class NovoEventoRccCtaActivity extends AppCompatActivity {

    private EditText campoDataInicioRccCta, campoDataFimRccCta, campoEventoRccCta, campoLocalRccCta, campoObsRccCta;
    private AgendaRccCta_classe EventoRccCta;
    private AgendaRccCta_classe mesano;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_eventorcccta);

        //configurar caixas de texto
        campoDataInicioRccCta = findViewById(R.id.editDataInicioRccCta);
        campoDataFimRccCta = findViewById(R.id.editDataFimRccCta);
        campoEventoRccCta = findViewById(R.id.editEventoRccCta);
        campoLocalRccCta = findViewById(R.id.editLocalRccCta);
        campoObsRccCta = findViewById(R.id.editObsRccCta);


        setTitle("Evemtos RCC Curitiba"); // altera o título do toolbar

        // Only logged here, so the log shows the formatter object's text, not a month and year.
        SimpleDateFormat formatter = new SimpleDateFormat("MMyyyy");
        Log.i("DATA8", "MesAno: "+formatter);



    }

    /**
     * Dates are stored exactly as typed, with no parsing or format check. If validation fails, the
     * activity stays open and the typed text is kept.
     */
    public void salvarEventoRccCta(View view){
        if(validarCamposAgendaRccCta()){
            //recuperar dados digitados
            EventoRccCta = new AgendaRccCta_classe();
            EventoRccCta.setDatainicio(campoDataInicioRccCta.getText().toString());
            EventoRccCta.setDatafim(campoDataFimRccCta.getText().toString());
            EventoRccCta.setEvento(campoEventoRccCta.getText().toString());
            EventoRccCta.setLocal(campoLocalRccCta.getText().toString());
            EventoRccCta.setObs(campoObsRccCta.getText().toString());

            EventoRccCta.salvar();
            finish(); //fecha activity
        }
    }

    public Boolean validarCamposAgendaRccCta(){

        //recuperar textos dos campos
        String textoEvento = campoEventoRccCta.getText().toString();
        String textoDataInicio = campoDataInicioRccCta.getText().toString();
        String textoDataFim = campoDataFimRccCta.getText().toString();
        String textoLocal = campoLocalRccCta.getText().toString();
        String textoObs = campoObsRccCta.getText().toString();

        // The non-short-circuit | evaluates all three checks. The form passes when at least one of
        // Evento, Data Início or Data Fim has text. With only Evento filled it passes, while with
        // only Local and Obs filled it fails and shows the toast.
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
