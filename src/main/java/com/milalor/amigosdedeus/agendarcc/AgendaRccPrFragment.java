/*
 * Shows the RCC-PR agenda events for the month on screen in a calendar, reading them live from the
 * Firebase Realtime Database node "agendarccpr/<month key>" sorted by "datainicio".
 * configuraCalendarView sets the first month key in mesAnoSelecionado, and each month change
 * re-runs recuperarAgendasRccPr. That method swaps the database listener and refills the list
 * AgendasRccPr, which the adapter shares. A tap opens a detail screen with the event's fields. A
 * swipe goes through the ItemTouchHelper attached by swipe() to excluirEvento, which lets one
 * fixed user identifier confirm and delete the node. Listening starts in onStart and stops in
 * onStop.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterAgendaRccPr;
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccPr_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.model.Usuarios;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.List;

public class AgendaRccPrFragment extends Fragment {

    private RecyclerView recyclerViewAgendasRccPr;

    /**
     * Root reference shared by the monthly query and by the delete path, which both build
     * "agendarccpr/<mesAnoSelecionado>" from it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference EventoRef;
    private DatabaseReference usuarioRef;
    /**
     * Kept so the listener registered on it can be detached on a month change or in onStop; it and
     * valueEventListenerAgendasRccPr must always be replaced as a pair.
     */
    private Query AgendaRccPrRef;
    private ValueEventListener valueEventListenerAgendasRccPr;
    /**
     * Built once and reused, so later calls to swipe() re-attach the same helper and the callback
     * they build is discarded.
     */
    private ItemTouchHelper itemTouchHelper;

    private AdapterAgendaRccPr adapterAgendasRccPr;

    /**
     * Event picked from the list when a delete is confirmed; its stored key names the node
     * removed.
     */
    private AgendaRccPr_classe agendarccpr;
    private AgendaRccPr_classe eventoSelecionado;
    /**
     * Same instance handed to the adapter, so clearing or adding here and then calling a notify
     * method is what changes the rows on screen.
     */
    private List<AgendaRccPr_classe> AgendasRccPr = new ArrayList<>();

    private MaterialCalendarView calendarView;

    /**
     * Month key: zero-padded two-digit month followed by the year, for example "03" plus the year
     * digits; read by both the query and the delete.
     */
    private String mesAnoSelecionado;

    /**
     * User identifier that excluirEvento checks; set when the view is created and refreshed on
     * every long press.
     */
    private String idUsuarioUsuario;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Configurações iniciais
        View view = inflater.inflate(R.layout.fragment_agenda_rcc_pr, container, false);

        // Configurar RecyclerView
        recyclerViewAgendasRccPr = view.findViewById(R.id.recyclerAgendaRccPr);

        // The adapter receives the fragment and the live list, not a copy.
        adapterAgendasRccPr = new AdapterAgendaRccPr(AgendasRccPr, this);

        // Configurar RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAgendasRccPr.setLayoutManager(layoutManager);
        recyclerViewAgendasRccPr.setHasFixedSize(true);
        recyclerViewAgendasRccPr.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewAgendasRccPr.setAdapter(adapterAgendasRccPr);

        // Configura Calendário
        // Recuperando componentes da tela
        calendarView = view.findViewById(R.id.calendarView);
        // Must run before onStart's first query because it is what sets mesAnoSelecionado, the
        // path segment the query needs.
        configuraCalendarView();

        //Resgatando o identificador do usuário Logado
        String idUsuario = Usuarios.getIdentificadorUsuario();
        idUsuarioUsuario = idUsuario;

        if (idUsuario.equals(idUsuario)){
            // Attaches swipe-to-delete; whether a swipe actually deletes is decided again inside
            // excluirEvento.
            swipe();

        }else{
            Toast.makeText(getActivity(),
                    "Esta função é exclusiva do Administrador",
                    Toast.LENGTH_SHORT).show();

        }

        // Configurar evento de clique
        recyclerViewAgendasRccPr.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewAgendasRccPr,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // position indexes AgendasRccPr directly, so the list must stay in the
                            // same order as the adapter's rows.
                            @Override
                            public void onItemClick(View view, int position) {

                                //Evento clicado
                                AgendaRccPr_classe evento = AgendasRccPr.get(position);

                                // Recuperar dados para enviar para activity de detalhes
                                Intent i = new Intent(getActivity().getBaseContext(), ShowAgendaRccActivity.class);

                                // Passes the event's fields one by one under these keys rather
                                // than sending the object.
                                i.putExtra( "evento", evento.getEvento());
                                i.putExtra( "datainicio", evento.getDatainicio());
                                i.putExtra( "datafim", evento.getDatafim());
                                i.putExtra( "local", evento.getLocal());
                                i.putExtra( "obs", evento.getObs());
                                getActivity().startActivity(i);

                            }

                            // Second callback required by the listener interface; it does nothing
                            // here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                                // Re-reads the identifier, which also updates the field that
                                // excluirEvento checks later.
                                idUsuarioUsuario = Usuarios.getIdentificadorUsuario();

                                // Only this fixed identifier gets a message and a swipe
                                // re-attached; any other user just sees the administrator-only
                                // message.
                                if (idUsuarioUsuario.equals("bHpjZW04MEBnbWFpbC5jb20=")){
                                    Toast.makeText(getActivity(),
                                            "Esta função é exclusiva",
                                            Toast.LENGTH_SHORT).show();
                                    swipe();

                                }else{
                                    Toast.makeText(getActivity(),
                                            "Esta função é exclusiva do Administrador",
                                            Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                )
        );

        return view;
    } //onCreteView

    /**
     * Builds a callback that allows swiping left or right but no dragging, then attaches the
     * shared helper to the list.
     */
    public void swipe(){
        ItemTouchHelper.Callback itemTouch = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //Limpar as flags de drags e definir as flags de swipe
                int dragFlags = ItemTouchHelper.ACTION_STATE_IDLE;
                // START | END means a swipe in either direction starts a delete.
                int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Refuses every move, which matches the idle drag flags above.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // Every swipe goes to excluirEvento; the row stays slid aside until the adapter
                // rebinds it.
                excluirEvento(viewHolder);

            }
        };
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(itemTouch);
        }
        // Attaching an already attached helper to the same RecyclerView has no further effect.
        itemTouchHelper.attachToRecyclerView(recyclerViewAgendasRccPr);

    }

    //Recuperar as Agendas RCC PR
    public void recuperarAgendasRccPr() {

        // Deixa de ouvir a leitura anterior antes de começar a nova
        if (AgendaRccPrRef != null) {
            AgendaRccPrRef.removeEventListener(valueEventListenerAgendasRccPr);
        }
        // orderByChild makes the snapshot's children arrive sorted by "datainicio", so the list
        // shows them in that order.
        AgendaRccPrRef = firebaseRef.child("agendarccpr")
                .child(mesAnoSelecionado)
                .orderByChild("datainicio");

        Log.i("dadosRetorno", "mesAnoSelecionado : " + mesAnoSelecionado);
        Log.i("dadosRetorno", "getId: " + this.getId());

        // addValueEventListener returns the listener it was given, and that is stored for removal;
        // onDataChange runs once with the current data and again after each change under the month
        // node.
        valueEventListenerAgendasRccPr = AgendaRccPrRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                Log.i("dados3", "retorno: ");

                // The list is cleared before refilling, so each snapshot replaces the whole list;
                // a month with no node gives an empty list.
                AgendasRccPr.clear();

                for (DataSnapshot dados : snapshot.getChildren()) {
                    Log.i("dados7", "retorno: " + dados.toString());
                    AgendaRccPr_classe agendaRccPr = dados.getValue(AgendaRccPr_classe.class);
                    // The database key is stored as the id, which excluirEvento later uses to
                    // remove that exact child.
                    agendaRccPr.setId(dados.getKey());
                    AgendasRccPr.add(agendaRccPr);

                    Log.i("dados7", "getEvento: " + agendaRccPr.getEvento());

                }
                // One full refresh, because any number of rows may have changed.
                adapterAgendasRccPr.notifyDataSetChanged();
            }

            // Read errors are ignored, so the list keeps whatever it last held.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    //Configurar dados do calendário customizl
    public void configuraCalendarView() {

        // Month titles in calendar order, index 0 for the first month; the widget needs all
        // twelve.
        CharSequence meses[] = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

        calendarView.setTitleMonths(meses);

        //Capturando a data atual
        CalendarDay dataAtual = calendarView.getCurrentDate();

        // Adds 1 to getMonth() and pads to two digits: a getMonth() of 2 gives "03".
        String mesSelecionado = String.format("%02d", (dataAtual.getMonth() + 1));
        // The padded month and the year are joined as text, so "03" and a four-digit year make a
        // six-character key.
        mesAnoSelecionado = String.valueOf(mesSelecionado + dataAtual.getYear());

        //Os dias da Semana Devem comerçar com Domingo
        CharSequence diasSemana[] = {"Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb"};
        // Weekday labels start on Sunday, so their order must match the calendar's first day of
        // the week.
        calendarView.setWeekDayLabels(diasSemana);
        // Recomputes the month key the same way as above and re-queries; recuperarAgendasRccPr
        // detaches the previous month's listener first.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                String mesSelecionado = String.format("%02d", (date.getMonth() + 1));
                mesAnoSelecionado = String.valueOf(mesSelecionado + date.getYear());

                recuperarAgendasRccPr();

                Log.i("MES2", "mes: " + mesAnoSelecionado);
            }
        });
    }

    /**
     * Gates deletion on the identifier cached in idUsuarioUsuario, asks for confirmation, and then
     * either deletes or puts the swiped row back.
     */
    public void excluirEvento(final RecyclerView.ViewHolder viewHolder) {

        // Compares against a fixed identifier; every other user falls through to the else branch.
        if (idUsuarioUsuario.equals("bHpjZW04MEBnbWFpbC5jb20=")){

            //Configura o alertDialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            //Configura título e mensagem
            alertDialog.setTitle("Excluir Evento do Agenda");
            alertDialog.setMessage("Você tem certeza que deseja excluir este evento?");
            // The dialog cannot be dismissed by touching outside it, so one of the two buttons
            // always runs and the swiped row is always either removed or restored.
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The position is read when the user confirms, not when the swipe happened.
                    int position = viewHolder.getAdapterPosition();
                    agendarccpr = AgendasRccPr.get(position);

                    Log.i("Position","Position: " +position);

                    EventoRef = firebaseRef.child("agendarccpr").child(mesAnoSelecionado);

                    Log.i("Position","mesAnoSelecionado: " + mesAnoSelecionado);
                    Log.i("Position","getId(): " + getId());

                    // Deletes by the stored key under the month currently shown, which assumes the
                    // list still belongs to that month.
                    EventoRef.child(agendarccpr.getId()).removeValue();

                    // Removes the row locally so it animates out at once; the value listener then
                    // fires for the removal and refills the list anyway.
                    AgendasRccPr.remove(position);
                    adapterAgendasRccPr.notifyItemRemoved(position);

                    // Re-registers the query so the list is rebuilt from the database.
                    recuperarAgendasRccPr();
                }
            });
            alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // voltar com o item ao normal
                    Toast.makeText(getActivity(),
                            "Cancelado",
                            Toast.LENGTH_LONG
                    ).show();
                    // A full rebind redraws the swiped row in its normal place.
                    adapterAgendasRccPr.notifyDataSetChanged();

                }
            });
            // criar o dialog
            AlertDialog alert = alertDialog.create();

            // Exibir
            alert.show();

        }else{
            Toast.makeText(getActivity(),
                    "Esta função é exclusiva do Administrador",
                    Toast.LENGTH_SHORT).show();
            // Re-querying rebinds the rows, which brings the swiped row back for users who may not
            // delete.
            recuperarAgendasRccPr();
        }
    }


    @Override
    public void onStart() {

        super.onStart();

        // Starts or restarts the live query each time the fragment becomes visible.
        recuperarAgendasRccPr();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener so no list updates arrive while the fragment is stopped.
        AgendaRccPrRef.removeEventListener(valueEventListenerAgendasRccPr);
    }

}
