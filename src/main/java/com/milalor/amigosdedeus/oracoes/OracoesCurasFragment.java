/*
 * Lists the healing prayers kept under "OracoesCura" and opens ShowOracoesActivity with the text
 * and title of the tapped one. A value listener set up by recuperarOracoesCuras rebuilds
 * listaOracoesCura from every child on each change and then refreshes AdapterOracoesCuras. The
 * RecyclerView and the click handler both work from that one list, so a tapped position always
 * refers to the displayed entry. The listener is attached in onCreateView and detached in
 * onDestroyView.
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
import com.milalor.amigosdedeus.oracoes.adapter.AdapterOracoesCuras;
import com.milalor.amigosdedeus.oracoes.model.OracoesCura;

import java.util.ArrayList;
import java.util.List;

public class OracoesCurasFragment extends Fragment {

    /**
     * Root reference used only to build curaRef.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private Query curaRef;

    /**
     * Stores the registered listener so that the identical instance can be passed to
     * removeEventListener.
     */
    private ValueEventListener valueEventListenerCura;
    /**
     * The adapter receives this list by reference. The callback clears and refills it without
     * reassigning it, so the adapter always sees the latest rows.
     */
    private List<OracoesCura> listaOracoesCura = new ArrayList<>();
    private RecyclerView recycleCura;
    private AdapterOracoesCuras adapterOracoesCura;

    private OracoesCura cura;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar a view e recuperar os recyclerview

        View view = inflater.inflate(R.layout.fragment_oracoes_curas, container, false);

        // The query is registered before the adapter is created. The callback calls
        // adapterOracoesCura, so that field has to be set before the first snapshot is delivered.
        recuperarOracoesCuras();

        recycleCura = view.findViewById(R.id.recycleCura);

        adapterOracoesCura = new AdapterOracoesCuras(listaOracoesCura,this);
        //configurar o recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleCura.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not resize it.
        recycleCura.setHasFixedSize(true);

        recycleCura.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        recycleCura.setAdapter(adapterOracoesCura);

        recycleCura.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recycleCura, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // This shadows the cura field. The tapped index reads from the list the adapter
                // draws; for example, with two prayers loaded, the lower row is index 1.
                OracoesCura cura = listaOracoesCura.get(position);

                // Title and body go to ShowOracoesActivity as "titulo" and "oracao", the same
                // extras the sibling fragments send.
                Intent i = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                i.putExtra("oracao", cura.getOracao());
                i.putExtra("titulo", cura.getTitulo());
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

    public void recuperarOracoesCuras() {

        // The sort uses the "titulo" child exactly as spelled, since child names are
        // case-sensitive. Entries missing it sort first.
        curaRef = firebaseRef.child("OracoesCura")
                .orderByChild("titulo");

        valueEventListenerCura = curaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Emptying the list first makes each snapshot a complete replacement, so removed
                // prayers vanish and an empty node shows an empty list.
                listaOracoesCura.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // Maps each child onto OracoesCura and keeps the snapshot's title order.
                    OracoesCura oracoes = dados.getValue(OracoesCura.class);

                    listaOracoesCura.add(oracoes);
                }
                adapterOracoesCura.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here ends updates for this view, so the callback cannot touch the list or
        // adapter after the RecyclerView is destroyed.
        curaRef.removeEventListener(valueEventListenerCura);
    }
}
