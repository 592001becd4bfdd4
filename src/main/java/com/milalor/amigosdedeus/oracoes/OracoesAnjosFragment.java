/*
 * Shows the angel prayers from the "OracoesAnjos" node in a RecyclerView and opens
 * ShowOracoesActivity with the selected prayer. recuperarOracoesAnjos registers a live query whose
 * callback empties listaOracoesAnjos, refills it from the snapshot and tells AdapterOracoesAnjos
 * to redraw. onCreateView hands that same list to the adapter and reads it again in the tap
 * handler, so positions match what is on screen. The query listener lives from onCreateView until
 * onDestroyView detaches it.
 */
package com.milalor.amigosdedeus.oracoes;

import android.content.Intent;
import android.os.Bundle;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.adapter.AdapterOracoesAnjos;
import com.milalor.amigosdedeus.oracoes.model.OracoesAnjos;

import java.util.ArrayList;
import java.util.List;

public class OracoesAnjosFragment extends Fragment {

    /**
     * Database root from which anjoRef is derived.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private Query anjoRef;

    /**
     * Holds the registered listener so onDestroyView can remove that exact instance.
     */
    private ValueEventListener valueEventListenerAnjos;
    /**
     * Shared by reference with the adapter. The callback mutates it in place, so the adapter's
     * view of the data never goes stale.
     */
    private List<OracoesAnjos> listaOracoesAnjos = new ArrayList<>();
    private RecyclerView recycleAnjos;
    private AdapterOracoesAnjos adapterOracoesAnjos;

    private OracoesAnjos anjo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar a view e recuperar os recyclerview

        View view = inflater.inflate(R.layout.fragment_oracoes_anjos, container, false);

        // Starts the query before adapterOracoesAnjos exists. The callback's notifyDataSetChanged
        // therefore depends on the adapter being assigned before the first snapshot arrives.
        recuperarOracoesAnjos();

        recycleAnjos = view.findViewById(R.id.recycleAnjos);

        adapterOracoesAnjos = new AdapterOracoesAnjos(listaOracoesAnjos,this);
        //configurar o recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleAnjos.setLayoutManager(layoutManager);
        // Signals that row changes leave the RecyclerView's own size unchanged, which lets it skip
        // remeasuring itself.
        recycleAnjos.setHasFixedSize(true);

        recycleAnjos.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        recycleAnjos.setAdapter(adapterOracoesAnjos);

        recycleAnjos.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recycleAnjos, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // This local shadows the anjo field. The row index selects from the list the
                // adapter draws, so tapping the first of four rows reads index 0.
                OracoesAnjos anjo = listaOracoesAnjos.get(position);

                // Passes getOracao() as "oracao" and getTitulo() as "titulo", the keys this
                // package's fragments use when starting ShowOracoesActivity.
                Intent i = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                i.putExtra("oracao", anjo.getOracao());
                i.putExtra("titulo", anjo.getTitulo());
                getActivity().startActivity(i);

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        return view;
    }

    public void recuperarOracoesAnjos() {

        // Child names are case-sensitive: entries are sorted by the stored "titulo" child exactly
        // as spelled. Entries without it come first.
        anjoRef = firebaseRef.child("OracoesAnjos")
                .orderByChild("titulo");

        valueEventListenerAnjos = anjoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A full rebuild on each change: a snapshot of 6 children leaves exactly 6
                // entries, and a removed node leaves none.
                listaOracoesAnjos.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // Each child is deserialized into OracoesAnjos and appended in the order the
                    // sorted snapshot yields it.
                    OracoesAnjos oracoes = dados.getValue(OracoesAnjos.class);

                    listaOracoesAnjos.add(oracoes);
                }
                adapterOracoesAnjos.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener so a later data change cannot update the list or adapter of a
        // destroyed view. Recreating the view registers a new one.
        anjoRef.removeEventListener(valueEventListenerAnjos);
    }
}
