/*
 * Lists mobilization entries read from the Firebase "Mobilizacao" node and opens
 * MobilizacaoActivity for the tapped one. onCreateView registers a value listener. It then wires a
 * RecyclerView whose adapter shares the same list instance the listener refills. A tap sends the
 * item's title and text as intent extras. onDestroyView removes the listener, so each registration
 * made by a new view is paired with one removal.
 */
package com.milalor.amigosdedeus.mobilizacao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.mobilizacao.adapter.AdapterMobilizacao;
import com.milalor.amigosdedeus.mobilizacao.model.Mobilizacao_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MobilizacaoFragment extends Fragment{

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private DatabaseReference mobilizacaoRef;
    private ValueEventListener valueEventListenerMobilizacao;

    private Mobilizacao_classe mobilizacao;
    private List<Mobilizacao_classe> mobilizacaoLista = new ArrayList<>();
    private RecyclerView recyclerViewMobilizacao;
    private AdapterMobilizacao adapterMobilizacao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets a shared static flag on MainActivity each time this view is created.
        MainActivity.SAIR = "NAO";

        View view = inflater.inflate(R.layout.fragment_mobilizacao, container, false);

        // The listener is registered before the adapter exists. This works because Firebase
        // delivers onDataChange later on the main thread, after this method has assigned
        // adapterMobilizacao.
        recuperarMobilizacao();

        // Configurar o RecyclerView
        recyclerViewMobilizacao = view.findViewById(R.id.recyclerMobilizacao);

        // The adapter keeps a reference to mobilizacaoLista itself, not a copy. Because of that,
        // clearing and refilling the list in onDataChange changes what the RecyclerView shows once
        // it is notified.
        adapterMobilizacao = new AdapterMobilizacao(mobilizacaoLista, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMobilizacao.setLayoutManager(layoutManager);
        recyclerViewMobilizacao.setHasFixedSize(true);
        recyclerViewMobilizacao.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        recyclerViewMobilizacao.setAdapter(adapterMobilizacao);

        /////////// Evento de CLICK \\\\\\\\\\\\\\\\\

        recyclerViewMobilizacao.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),recyclerViewMobilizacao,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Position indexes the same list the adapter binds, so the tapped row and
                        // the item read here agree.
                        Mobilizacao_classe testeMobilizacao = mobilizacaoLista.get( position );

                        Intent intentMobilizacao = new Intent(
                                getActivity().getBaseContext(), MobilizacaoActivity.class
                        );

                        // These extra keys are the ones MobilizacaoActivity reads back.
                        intentMobilizacao.putExtra("mobilizacao",testeMobilizacao.getTextMobilizacao());
                        intentMobilizacao.putExtra("titulo", testeMobilizacao.getTituloMobilizacao());
                        getActivity().startActivity(intentMobilizacao);

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    // This four-argument method is required by the interface's AdapterView parent
                    // and does nothing here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }
        ));

        return view;

    }

    public void recuperarMobilizacao(){

        mobilizacaoRef = firebaseRef.child("Mobilizacao");
        // The returned listener is kept in a field so onDestroyView can detach exactly this
        // listener.
        valueEventListenerMobilizacao = mobilizacaoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot carries the whole node, not just the changes. Clearing first stops
                // every update from appending duplicates, so three children give three rows no
                // matter how many updates have arrived.
                mobilizacaoLista.clear();

                for ( DataSnapshot dados : dataSnapshot.getChildren() ) {

                    // Firebase maps each child's fields onto Mobilizacao_classe by property name,
                    // using its no-argument constructor.
                    Mobilizacao_classe mobilizacao = dados.getValue(Mobilizacao_classe.class);
                    mobilizacaoLista.add(mobilizacao);
                    Log.i("dados", "mobilizacao: " + dados);
                }
                adapterMobilizacao.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivity.toolbar.setLogo(R.drawable.bannermobilizacao);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, the listener would keep firing and calling notifyDataSetChanged on
        // an adapter whose view is gone.
        mobilizacaoRef.removeEventListener(valueEventListenerMobilizacao);
    }
}
