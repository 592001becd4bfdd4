/*
 * Lists one month of events from the Realtime Database and lets the user switch months with a
 * calendar. onCreateView builds the list and calls configuraCalendarView, which sets
 * mesAnoSelecionado to the shown month. That key must be set before onStart calls
 * recuperarAgendasRccCta. The fragment's AgendasRccCta list is shared by reference with the
 * adapter and the tap handler, so each database update refills it in place and a tapped position
 * maps to the event drawn there. Each month change replaces the live listener, and onStop detaches
 * the current one.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterAgendaRccCta;
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccCta_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The RCC-CTA tab: the events of the month chosen in the calendar, read from agendarcccta/<MMyyyy>
 * in datainicio order. A tap opens the event's details.
 */
public class AgendaRccCtaFragment extends Fragment {

    private RecyclerView recyclerViewAgendasRccCta;

    /**
     * Root reference, taken once when the fragment is constructed; every month query is built from
     * it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    /**
     * The query being listened to; null until the first read, and replaced on each month change.
     */
    private Query AgendaRccCtaRef;
    /**
     * Kept so that the same listener object can later be detached from AgendaRccCtaRef.
     */
    private ValueEventListener valueEventListenerAgendasRccCta;

    private AdapterAgendaRccCta adapterAgendasRccCta;

    /**
     * The one list the adapter draws from; it is cleared and refilled but never replaced, so the
     * adapter and the tap handler always see the current rows.
     */
    private List<AgendaRccCta_classe> AgendasRccCta = new ArrayList<>();

    private MaterialCalendarView calendarView;

    /**
     * Database key of the shown month: the two-digit month followed by the year.
     */
    private String mesAnoSelecionado;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Configurações iniciais
        View view = inflater.inflate(R.layout.fragment_agenda_rcc_cta, container, false);

        // Configurar RecyclerView
        recyclerViewAgendasRccCta = view.findViewById(R.id.recyclerAgendaRccCta);

        // The adapter holds this list by reference, so refilling it and calling
        // notifyDataSetChanged is enough to update the screen.
        adapterAgendasRccCta = new AdapterAgendaRccCta(AgendasRccCta, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAgendasRccCta.setLayoutManager(layoutManager);
        recyclerViewAgendasRccCta.setHasFixedSize(true);
        recyclerViewAgendasRccCta.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewAgendasRccCta.setAdapter(adapterAgendasRccCta);

        // Configura Calendário
        calendarView = view.findViewById(R.id.calendarView);
        // Must run before onStart, because it gives mesAnoSelecionado its first value.
        configuraCalendarView();

        // Configurar evento de clique
        recyclerViewAgendasRccCta.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewAgendasRccCta,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //Evento clicado
                                AgendaRccCta_classe evento = AgendasRccCta.get(position);

                                // Recuperar dados para enviar para activity de detalhes
                                Intent i = new Intent(getActivity().getBaseContext(), ShowAgendaRccActivity.class);

                                // The details screen receives the event's fields as string extras
                                // under these keys; the push id is not passed.
                                i.putExtra( "evento", evento.getEvento());
                                i.putExtra( "datainicio", evento.getDatainicio());
                                i.putExtra( "datafim", evento.getDatafim());
                                i.putExtra( "local", evento.getLocal());
                                i.putExtra( "obs", evento.getObs());
                                getActivity().startActivity(i);

                            }

                            // This overload and the long press do nothing; only the plain tap
                            // opens the details.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        return view;
    } //onCreateView

    //Recuperar as Agendas RCC CTA do mês selecionado
    public void recuperarAgendasRccCta() {

        // Deixa de ouvir a leitura anterior antes de começar a nova
        if (AgendaRccCtaRef != null) {
            // Without this removal, the previous month's listener would keep firing and refill the
            // shared list with that month's events.
            AgendaRccCtaRef.removeEventListener(valueEventListenerAgendasRccCta);
        }
        // Reads the month node under agendarcccta, with its children ordered by their datainicio
        // value.
        AgendaRccCtaRef = firebaseRef.child("agendarcccta")
                .child(mesAnoSelecionado)
                .orderByChild("datainicio");

        // addValueEventListener returns the listener it was given, which is stored here so it can
        // be removed later.
        valueEventListenerAgendasRccCta = AgendaRccCtaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Each callback carries the whole month, so the list is rebuilt from scratch
                // rather than appended to; a month with no events leaves it empty.
                AgendasRccCta.clear();

                for (DataSnapshot dados : snapshot.getChildren()) {
                    AgendaRccCta_classe agendaRccCta = dados.getValue(AgendaRccCta_classe.class);
                    // The push key is not one of the stored fields, so it is copied onto the
                    // object from the snapshot.
                    agendaRccCta.setId(dados.getKey());
                    AgendasRccCta.add(agendaRccCta);
                }
                // Redraws every row, since the whole contents of the list were replaced.
                adapterAgendasRccCta.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    //Configurar dados do calendário
    public void configuraCalendarView() {

        CharSequence meses[] = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

        calendarView.setTitleMonths(meses);

        //Capturando a data atual
        CalendarDay dataAtual = calendarView.getCurrentDate();

        // The month is shifted by one and zero-padded: getMonth() returning 2 gives "03", and the
        // year is appended after it.
        String mesSelecionado = String.format("%02d", (dataAtual.getMonth() + 1));
        mesAnoSelecionado = String.valueOf(mesSelecionado + dataAtual.getYear());

        //Os dias da Semana Devem começar com Domingo
        CharSequence diasSemana[] = {"Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb"};
        calendarView.setWeekDayLabels(diasSemana);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                // Same key rule as the initial month, so both paths address the same database
                // nodes.
                String mesSelecionado = String.format("%02d", (date.getMonth() + 1));
                mesAnoSelecionado = String.valueOf(mesSelecionado + date.getYear());

                // Each month change re-queries and replaces the listener.
                recuperarAgendasRccCta();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches the listener for the current month each time the fragment starts; onStop
        // removes it.
        recuperarAgendasRccCta();
    }

    @Override
    public void onStop() {
        super.onStop();
        AgendaRccCtaRef.removeEventListener(valueEventListenerAgendasRccCta);
    }

}
