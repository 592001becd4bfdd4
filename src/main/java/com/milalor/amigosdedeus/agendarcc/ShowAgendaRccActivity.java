/*
 * Displays one event's details received as intent extras. The event name is shown as plain text,
 * while the start date, end date, place and notes are rendered from HTML, with links in the notes
 * made tappable.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class ShowAgendaRccActivity extends AppCompatActivity {


    private TextView showEvento, showDatainicio, showDatafim, showObs, showLocal;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_agenda_rcc);
        this.setTitle("Detalhes do Evento");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_show_agenda_rcc);

        showEvento = findViewById(R.id.textShowEvento);
        showDatainicio = findViewById(R.id.textShowDataInicio);
        showDatafim = findViewById(R.id.textShowDataFim);
        showObs = findViewById(R.id.textShowObs);
        showLocal = findViewById(R.id.textShowLocal);


        // The extra keys "evento", "datainicio", "datafim", "local" and "obs" must match those put
        // by the screen that starts this activity.
        Intent intent = getIntent();
        String Evento = intent.getStringExtra("evento");
        String DataFim = intent.getStringExtra("datafim");
        String Datainicio = intent.getStringExtra("datainicio");
        String Local = intent.getStringExtra("local");
        String Obs = intent.getStringExtra("obs");


        showEvento.setText(Evento);
        showDatainicio.setText(Html.fromHtml(Datainicio));
        showDatafim.setText(Html.fromHtml(DataFim));
        showLocal.setText(Html.fromHtml(Local));
        showObs.setText(Html.fromHtml(Obs));
        // Html.fromHtml turns anchor tags into URL spans, but those spans only respond to taps
        // once LinkMovementMethod handles touches on the view.
        showObs.setMovementMethod(LinkMovementMethod.getInstance());


    }//FIM ONCREATE

}//FIM SHOWAGENDARCCACTIVITY
