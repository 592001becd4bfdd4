/*
 * Displays the Holy Spirit prayers stored under "OracoesEspirito" and, when a row is tapped, opens
 * ShowOracoesActivity with that prayer. recuperarOracoesEspirito attaches a query listener whose
 * callback replaces the contents of listaOracoesEspirito and notifies AdapterOracoesEspirito.
 * onCreateView gives the adapter that same list and indexes it in the click handler, so screen
 * rows and list positions correspond one to one. One listener is registered per created view and
 * is removed in onDestroyView.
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
import com.milalor.amigosdedeus.oracoes.adapter.AdapterOracoesEspirito;
import com.milalor.amigosdedeus.oracoes.model.OracoesCura;
import com.milalor.amigosdedeus.oracoes.model.OracoesEspirito;

import java.util.ArrayList;
import java.util.List;

public class OracoesEspiritoSantoFragment extends Fragment {

    /**
     * Database root used only to build espiritoRef.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private Query espiritoRef;

    /**
     * Remembered so onDestroyView removes exactly the listener registered in
     * recuperarOracoesEspirito.
     */
    private ValueEventListener valueEventListenerEspirito;
    /**
     * Passed to the adapter by reference and only mutated afterwards, so the adapter and the click
     * handler both read the data the last snapshot produced.
     */
    private List<OracoesEspirito> listaOracoesEspirito = new ArrayList<>();
    private RecyclerView recycleEspirito;
    private AdapterOracoesEspirito adapterOracoesEspirito;

    private OracoesCura cuespirito;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar a view e recuperar os recyclerview

        View view = inflater.inflate(R.layout.fragment_oracoes_espirito_santo, container, false);

        // The listener is attached before adapterOracoesEspirito is constructed. Since the
        // callback calls that adapter, the adapter must be in place before any snapshot is
        // delivered.
        recuperarOracoesEspirito();

        recycleEspirito = view.findViewById(R.id.recycleEspirito);

        adapterOracoesEspirito = new AdapterOracoesEspirito(listaOracoesEspirito,this);
        //configurar o recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleEspirito.setLayoutManager(layoutManager);
        // Declares that row updates never change the RecyclerView's own bounds.
        recycleEspirito.setHasFixedSize(true);

        recycleEspirito.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        recycleEspirito.setAdapter(adapterOracoesEspirito);

        recycleEspirito.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recycleEspirito, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped position selects the matching entry from the rendered list. With five
                // prayers, tapping the last row reads index 4.
                OracoesEspirito espirito = listaOracoesEspirito.get(position);

                // Sends getOracao() under "oracao" and getTitulo() under "titulo", the extra keys
                // ShowOracoesActivity receives from each fragment in this package.
                Intent i = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                i.putExtra("oracao", espirito.getOracao());
                i.putExtra("titulo", espirito.getTitulo());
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

    public void recuperarOracoesEspirito() {

        // Sorted by the stored "titulo" child. Child names are case-sensitive, and entries lacking
        // that child come first.
        espiritoRef = firebaseRef.child("OracoesEspirito")
                .orderByChild("titulo");

        valueEventListenerEspirito = espiritoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each change replaces the list wholesale: 3 children give 3 entries, and an empty
                // or deleted node gives none.
                listaOracoesEspirito.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // Converts each child into OracoesEspirito and appends it in the title order
                    // the query delivers.
                    OracoesEspirito oracoes = dados.getValue(OracoesEspirito.class);

                    listaOracoesEspirito.add(oracoes);
                }
                // Must follow the rebuild, because the adapter reads the list when redrawing and
                // would otherwise show outdated row counts.
                adapterOracoesEspirito.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener so no further snapshots reach the list or adapter once this view
        // is torn down. A new view registers its own listener.
        espiritoRef.removeEventListener(valueEventListenerEspirito);
    }
}
