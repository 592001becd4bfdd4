/*
 * Shows the signed-in user's contributions from the realtime database in a list, and lets the user
 * open the notification-scheduling screen from a switch. onCreateView registers a value listener
 * on the contributions node and builds an adapter over the same list that the listener clears and
 * refills. It also sends taps on a row to a detail activity. The switch's checked state and label
 * come from default shared preferences, read once when the view is built and again in onStart,
 * which runs later and so sets the final label. onDestroyView removes the listener that
 * onCreateView added.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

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
import com.milalor.amigosdedeus.amigosrcc.adapter.AdapterContribuicoesAmigos;
import com.milalor.amigosdedeus.amigosrcc.model.Contribuicoes_Amigos_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.model.Usuarios;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Contribuicoes_Amigos_Fragment extends Fragment {

    private RecyclerView recyclerViewContribuicoesAmigos;
    /**
     * The adapter built in onCreateView holds this same list instance, and the listener only
     * clears and refills it in place. Reassigning the field would leave the adapter showing a list
     * that no longer changes.
     */
    private List<Contribuicoes_Amigos_Classe> contribuicoesAmigos = new ArrayList<>();
    /**
     * The database root is fetched once, when the fragment object is constructed, and every query
     * in this fragment is built from it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Contribuicoes_Amigos_Classe contribuicaoAmigos;
    /**
     * Kept together with the listener field below so that onDestroyView can remove exactly the
     * listener added on this query.
     */
    private Query contribuicaoAmigosRef;
    private ValueEventListener valueEventListenerContribuicoesAmigos;
    private AdapterContribuicoesAmigos adapterContribuicoesAmigos;
    private Button comprarAmigos;
    private Switch swNotificacao;

    private DatabaseReference usuarioRef;


    public Contribuicoes_Amigos_Fragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amigos_contribuicoes, container, false);
        // The listener is registered before the adapter below exists, while its callback uses that
        // adapter. Firebase posts results to the main thread, so the first callback cannot run
        // until this method has returned.
        recuperarContribuicoesAmigos();
        comprarAmigos = view.findViewById(R.id.buttonComprarAmigos);


        swNotificacao = view.findViewById(R.id.swNotificacao);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key reads as an empty string and falls into the else branch. Only the exact
        // value "SIM" counts as scheduled.
        String teste = pref.getString("AlarmeAgendado","");
        Log.i("AGEND",teste);

        // These labels only last until onStart, which runs after onCreateView and replaces the
        // scheduled label with one that includes the stored day and time.
        if(teste.equals("SIM")){
            swNotificacao.setChecked(true);
            swNotificacao.setText("Notificação agendada ");
        }else{
            swNotificacao.setChecked(false);
            swNotificacao.setText("Agendar notificação ");
        }

        // Either direction opens the scheduling screen. The switch's own state is not saved here;
        // onStart rereads the preferences when the user comes back, before the fragment resumes,
        // so the state it sets does not open the screen again.
        swNotificacao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isResumed()) {
                    return;
                }
                if (isChecked) {
                    notificacao();
                }else{
                    notificacao();
                }
            }
        });


        recyclerViewContribuicoesAmigos = view.findViewById(R.id.recyclerContribuicoesAmigos);
        // The adapter wraps the contribuicoesAmigos list itself, so the notifyDataSetChanged call
        // in the listener is enough to redraw the rows.
        adapterContribuicoesAmigos = new AdapterContribuicoesAmigos(contribuicoesAmigos, getActivity());

        //configura recyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewContribuicoesAmigos.setLayoutManager(layoutManager);
        recyclerViewContribuicoesAmigos.setHasFixedSize(true);
        recyclerViewContribuicoesAmigos.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL)
        );
        recyclerViewContribuicoesAmigos.setAdapter(adapterContribuicoesAmigos);

        recyclerViewContribuicoesAmigos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewContribuicoesAmigos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position is an index into the same list the adapter draws
                                // from, so it selects the contribution shown in the tapped row.
                                Contribuicoes_Amigos_Classe contribuicaoAmigosClick = contribuicoesAmigos.get(position);

                                Intent intent = new Intent(getActivity().getBaseContext(), ShowAmigosActivity.class);
                                // The detail screen gets the status as its description, the month
                                // as its title and the value as its price. It uses the same extra
                                // keys that the ebook list passes to its own detail screen.
                                intent.putExtra("descrAmigos",contribuicaoAmigosClick.getStatusContribuicoesAmigos());
                                intent.putExtra("tituloAmigos",contribuicaoAmigosClick.getMesContribuicoesAmigos());
                                intent.putExtra("precoAmigos",contribuicaoAmigosClick.getValorContribuicoesAmigos());
                                getActivity().startActivity( intent );
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        // These two values are only logged. Nothing in this method depends on them.
        SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        String now = pref2.getString("Now","");
        String repeat = pref2.getString("Repeat","");
        Log.i("NowAlm: ",now+repeat);

        return view;
    }

    public void comprarAmigos(View view){

    }

    /**
     * The listener stays registered until onDestroyView removes it. It fires once with the whole node and again on every change
     * under it, and each time the list is rebuilt from scratch.
     */
    public void recuperarContribuicoesAmigos(){
        // The query is ordered by month, so getChildren returns the entries in month order and the
        // filtered list keeps that order.
        contribuicaoAmigosRef = firebaseRef
                .child("contribuicoesAmigos")
                .orderByChild("mesContribuicoesAmigos");


        valueEventListenerContribuicoesAmigos = contribuicaoAmigosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each callback replace the whole list instead of appending a
                // second copy of every entry.
                contribuicoesAmigos.clear();
                // The current user id is read again on every callback rather than captured once at
                // registration.
                String usuarioAtual = Usuarios.getIdentificadorUsuario();
                for (DataSnapshot dados: dataSnapshot.getChildren() ){
                    Contribuicoes_Amigos_Classe contribuicaoAmigos = dados.getValue(Contribuicoes_Amigos_Classe.class);
                    String userIdOutros = contribuicaoAmigos.getUserIdContribuicoesAmigos();

                    Log.i("UserAt","IdOutros: "+userIdOutros+" UserAtual: "+usuarioAtual);
                    // Only entries whose owner id equals the current user id are kept. An entry
                    // with a null owner id gives false here and is skipped.
                    if(usuarioAtual.equals(userIdOutros)){
                        contribuicoesAmigos.add(contribuicaoAmigos);
                    }
                }
                // The whole data set is signalled as changed because the list was rebuilt from
                // scratch rather than edited item by item.
                adapterContribuicoesAmigos.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }

    /**
     * Opens the scheduling activity. The switch itself is refreshed from preferences only in
     * onStart, when this fragment starts again.
     */
    public void notificacao(){

        Intent intent = new Intent(getActivity(), NotificacaoAmigosActivity.class);
        startActivity( intent );
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());

    }

    @Override
    public void onStart() {
        super.onStart();

        // The day, hour and minute are kept as three separate strings and joined only for the
        // switch label.
        SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getContext());
        String alarme = pref2.getString("AlarmeAgendado","");
        String dia = pref2.getString("AlarmeDia","");
        String hora = pref2.getString("AlarmeHora","");
        String min = pref2.getString("AlarmeMinuto","");

        String now = pref2.getString("Now","");
        String repeat = pref2.getString("Repeat","");
        String boot = pref2.getString("dataAlmBoot","");
        String repeatBoot = pref2.getString("repeatBoot","");

        Log.i("NowAlm: ","Contr_NOW: "+now);
        Log.i("NowAlm: ","Contr_REPEAT: "+repeat);
        Log.i("NowAlm: ","Contr_dataAlmBoot: "+boot);
        Log.i("NowAlm: ","Contr_repeatBoot: "+repeatBoot);
        Log.i("NowAlm: ","Contr_AlarmeAgendado: "+alarme);

        // For example, a stored day "10", hour "8" and minute "30" give the label "Notificar dia
        // 10 às 8:30". Values are shown exactly as stored, with no padding.
        if(alarme.equals("SIM")){
            swNotificacao.setChecked(true);
            swNotificacao.setText("Notificar dia "+dia +" às "+hora+":"+min);
        }else{
            swNotificacao.setChecked(false);
            swNotificacao.setText("Agendar notificação ");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onCreateView. Each new view registers its own
        // listener, so removing it here leaves at most one listener active.
        contribuicaoAmigosRef.removeEventListener(valueEventListenerContribuicoesAmigos);
    }
}
