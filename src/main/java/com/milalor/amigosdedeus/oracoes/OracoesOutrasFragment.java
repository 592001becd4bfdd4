/*
 * Shows a live list of prayers from the Firebase Realtime Database and opens the chosen one on a
 * detail screen. recuperarOracoesOutras registers a value listener whose callback rebuilds
 * listaOracoesOutras and then tells the adapter to redraw. That list is the same instance
 * AdapterOracoesOutras renders. RecyclerItemClickListener reports taps as adapter positions that
 * index that list. The listener is removed in onDestroyView.
 */
package com.milalor.amigosdedeus.oracoes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.adapter.AdapterOracoesOutras;
import com.milalor.amigosdedeus.oracoes.model.OracoesOutras;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the children of the "OracoesOutras" node, sorted by "titulo". Tapping a row opens
 * ShowOracoesActivity with that prayer's text and title.
 */
public class OracoesOutrasFragment extends Fragment {

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    /**
     * Kept so onDestroyView can detach the listener from the same query it was added to.
     */
    private Query outrasRef;
    /**
     * Handle returned by addValueEventListener; handing it back to removeEventListener is what
     * stops further callbacks.
     */
    private ValueEventListener valueEventListenerOutras;
    private RecyclerView recycleOutras;
    private AdapterOracoesOutras adapterOracoesOutras;
    /**
     * Passed to the adapter by reference, so the listener's clear and add calls change what the
     * adapter shows without giving it a new list.
     */
    private List<OracoesOutras> listaOracoesOutras = new ArrayList<>();
    private OracoesOutras outras;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oracoes_outras, container, false);
        // onDataChange calls adapterOracoesOutras, so this relies on the first snapshot arriving
        // after the adapter is assigned further down in this method.
        recuperarOracoesOutras();



        recycleOutras = view.findViewById(R.id.recycleOutras);


        //configurar adapter
        adapterOracoesOutras = new AdapterOracoesOutras(listaOracoesOutras, this);

        //configurar RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleOutras.setLayoutManager(layoutManager);
        recycleOutras.setHasFixedSize(true);
        recycleOutras.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recycleOutras.setAdapter(adapterOracoesOutras);

        recycleOutras.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleOutras,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The adapter renders listaOracoesOutras in the same order, so the
                        // position picks out the prayer that was tapped.
                        OracoesOutras outras = listaOracoesOutras.get(position);
                        Intent intent = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                        // The "oracao" and "titulo" keys must match the ones ShowOracoesActivity
                        // reads with getStringExtra.
                        intent.putExtra("oracao", outras.getOracao());
                        intent.putExtra("titulo", outras.getTitulo());
                        getActivity().startActivity(intent);
                    }

                    // Needed only because OnItemClickListener extends
                    // AdapterView.OnItemClickListener; RecyclerItemClickListener only calls the
                    // View-and-position callbacks.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int posicao) {

                    }
                }));

        return view;
    }

    public void recuperarOracoesOutras(){
        // orderByChild sorts the children by their titulo value, and getChildren yields them in
        // that order, so rows appear in title order.
        outrasRef = firebaseRef.child("OracoesOutras").orderByChild("titulo");


        // Fires once with the node's current contents and again after every change under it, each
        // time with all of its children.
        valueEventListenerOutras = outrasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Every snapshot carries the whole node, so clearing first makes it replace the
                // list instead of duplicating rows already shown.
                listaOracoesOutras.clear();
                for (DataSnapshot dados : snapshot.getChildren()){

                    OracoesOutras oracaoOutras = dados.getValue(OracoesOutras.class);

                    listaOracoesOutras.add(oracaoOutras);
                }
                adapterOracoesOutras.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates from rebuilding the list for a view that no longer exists; a recreated
        // view registers a new listener in onCreateView.
        outrasRef.removeEventListener(valueEventListenerOutras);
    }
}
