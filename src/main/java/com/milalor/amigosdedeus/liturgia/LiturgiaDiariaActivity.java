/*
 * Shows the daily liturgy text and a music link for a chosen date, read from a realtime database
 * node keyed by that date. onCreate builds today's key and loads it, then each date picked on the
 * calendar rebuilds the key and loads again. recuperarLiurgia moves the value listener to the new
 * node so only that date fills the two text views. The field musicaLiturgia carries the date key
 * into each load and is overwritten with the music HTML once data arrives, while two buttons step
 * the reading text size up or down.
 */
package com.milalor.amigosdedeus.liturgia;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.model.LiturgiaDiaria_classe;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiturgiaDiariaActivity extends AppCompatActivity {

    private MaterialCalendarView calendarView;
    private Button buttonTextMax, buttonTextMin;
    /**
     * Created when the activity object is constructed, before onCreate, and every node path below
     * is built from it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private LiturgiaDiaria_classe liturgia;
    private DatabaseReference liurgiaRef;
    private String musicaLiturgia;
    private String textoLiturgia;
    private TextView textPrimeiraLeitura;
    private TextView textMusica;
    /**
     * Current size passed to setTextSize, which reads it as scaled pixels; it starts at 14 and the
     * step buttons move it by one with no bound applied.
     */
    private int tamFonte;
    private ValueEventListener valueEventListenerLiturgia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liturgia_diaria);
        textPrimeiraLeitura = findViewById(R.id.textPrimeiraLeitura);
        textMusica = findViewById(R.id.textMusica);
        Toolbar toolbar = findViewById(R.id.toolbar);
        tamFonte = 14;
        setTitle("Liturgia Diária");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The key format is d-MM-yyyy, with the day unpadded and the month always two digits, so
        // the fifth day of the third month starts the key with "5-03-". It must match the database
        // node names and the key that onDateSelected builds.
        musicaLiturgia = new SimpleDateFormat("d-MM-yyyy").format(new Date()).toString();
        recuperarLiurgia();

        calendarView = findViewById(R.id.calendarView);
        buttonTextMax = findViewById(R.id.buttonFonteMax);
        buttonTextMin = findViewById(R.id.buttonFonteMin);

        buttonTextMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tamFonte = tamFonte - 1;
                textPrimeiraLeitura.setTextSize(tamFonte);
            }
        });

        buttonTextMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tamFonte = tamFonte + 1;
                textPrimeiraLeitura.setTextSize(tamFonte);
                Log.i("fontemax", "Teste");
            }
        });


        MaterialCalendarView widget = findViewById(R.id.calendarView);
        // Preselects today so the highlighted day matches the liturgy already requested for
        // today's key.
        widget.setSelectedDate(CalendarDay.today());

        // Limits calendar navigation to this range, so dates outside it cannot be picked.
        calendarView
                .state()
                .edit()
                .setMinimumDate(CalendarDay.from(2015, 1, 1))
                .setMaximumDate(CalendarDay.from(2050, 12, 31))
                .commit();

        // Portuguese month names replace the default titles, and the array needs twelve entries in
        // calendar order.
        final CharSequence[] meses = {
                "Janeiro", "Fevereiro", "Março", "Abril",
                "Maio", "Junho", "Julho", "Agosto",
                "Setembro", "Outubro", "Novembro", "Dezembro"};
        calendarView.setTitleMonths(meses);

        // Seven single-letter weekday labels; repeated letters are fine because they are only
        // display text.
        CharSequence[] dias = {"D", "S", "T", "Q", "Q", "S", "S"};
        calendarView.setWeekDayLabels(dias);

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Builds the same d-MM-yyyy shape as onCreate: the month value gets 1 added and is
                // zero-padded to two digits, and the day stays unpadded, so day 5 with getMonth()
                // returning 2 gives "5-03-" followed by the year.
                String mes = String.format("%02d", date.getMonth() + 1);
                String valorData = date.getDay() + "-" + mes + "-" + date.getYear();
                // The key must be stored before recuperarLiurgia runs, because that method reads
                // musicaLiturgia to choose the node.
                musicaLiturgia = valorData;
                Log.i("data", "valorData: " + musicaLiturgia);
                recuperarLiurgia();
            }
        });


    }

    /**
     * fonteMax and fonteMin set fixed sizes of 20 and 12 without touching tamFonte, so the next
     * step button continues from tamFonte. For example, at 14 fonteMax shows 20, and one step up
     * then shows 15.
     */
    public void fonteMax(View view) {
        textPrimeiraLeitura.setTextSize(20);
    }

    public void fonteMin(View view) {
        textPrimeiraLeitura.setTextSize(12);
    }

    //recuperando dados da liturgia para mostrar em textview
    public void recuperarLiurgia() {

        // The listener of the date shown before goes first, so only the picked date writes the views.
        if (valueEventListenerLiturgia != null) {
            liurgiaRef.removeEventListener(valueEventListenerLiturgia);
        }
        // The path is LiturgiaDiaria/<date key>; a date with no node yields an empty snapshot
        // rather than an error.
        liurgiaRef = firebaseRef.child("LiturgiaDiaria").
                child(musicaLiturgia);

        // A value listener fires once with the current data and again on every later change to
        // this node, so the text refreshes while this date is shown, until onDestroy removes it.
        valueEventListenerLiturgia = liurgiaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // getValue returns null for an empty snapshot, so the first getter below throws
                // NullPointerException and the catch clears both views instead.
                LiturgiaDiaria_classe liturgia = dataSnapshot.getValue(LiturgiaDiaria_classe.class);
                Log.i("data", "dataSnapshot: " + dataSnapshot);

                try {
                    textoLiturgia = "";
                    textoLiturgia = liturgia.getTextoLiturgia();
                    // Overwrites the date key with the music text; later loads still work because
                    // every caller stores a fresh date key first.
                    musicaLiturgia = liturgia.getMusicaLiturgia();

                    textPrimeiraLeitura.setText(Html.fromHtml(textoLiturgia));
                    String linkgoogle = (musicaLiturgia);
                    textMusica.setText(Html.fromHtml(linkgoogle));
                    // LinkMovementMethod makes the anchors parsed from the HTML clickable inside
                    // the TextView.
                    textMusica.setMovementMethod(LinkMovementMethod.getInstance());

                    Log.i("data", "LINK GOOGLE: " + musicaLiturgia);
                } catch (NullPointerException e) {

                    textoLiturgia = "";
                    musicaLiturgia = "";

                    textPrimeiraLeitura.setText(Html.fromHtml(textoLiturgia));
                    textMusica.setText(Html.fromHtml(musicaLiturgia));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference and listener are set by the first load in onCreate, and removing the
        // listener stops updates from reaching views of a destroyed activity.
        liurgiaRef.removeEventListener(valueEventListenerLiturgia);
    }

}
