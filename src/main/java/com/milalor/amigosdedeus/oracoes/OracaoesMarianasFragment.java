/*
 * Lists the Marian prayers stored under "listaOracoesMariana" and, on a tap, starts
 * ShowOracoesActivity with that prayer's text and title. recuperarMarianas attaches a value
 * listener whose callback rebuilds listaOracoesMariana from every child and refreshes
 * AdapterOracoesMarianas. The RecyclerView and the click handler read that same list, so a tapped
 * position maps straight to the entry drawn in that row. The listener is added in onCreateView and
 * removed in onDestroyView, so one listener is active per view.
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
import com.milalor.amigosdedeus.oracoes.adapter.AdapterOracoesMarianas;
import com.milalor.amigosdedeus.oracoes.model.OracoesMarianasModel;

import java.util.ArrayList;
import java.util.List;

public class OracaoesMarianasFragment extends Fragment {

    /**
     * Shared database root, used only to build marianaRef.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private Query marianaRef;

    /**
     * Kept so onDestroyView can remove exactly the listener that recuperarMarianas registered.
     */
    private ValueEventListener valueEventListenerMarianas;
    /**
     * Backing list handed to the adapter by reference. Because the callback mutates it rather than
     * reassigning it, the adapter never holds a stale copy.
     */
    private List<OracoesMarianasModel> listaOracoesMariana = new ArrayList<>();
    private RecyclerView recyclerViewOracoesMarianas;
    private AdapterOracoesMarianas adapterOracoesMarianas;

    private OracoesMarianasModel mariana;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar a view e recuperar os recyclerview
        View view = inflater.inflate(R.layout.fragment_oracoes_marianas, container, false);

        // The listener is registered before adapterOracoesMarianas is created. Its callback uses
        // the adapter, so the adapter must be assigned by the time the first snapshot is
        // delivered.
        recuperarMarianas();

        recyclerViewOracoesMarianas = view.findViewById(R.id.recyclerOracoesMarianas);

        adapterOracoesMarianas = new AdapterOracoesMarianas(listaOracoesMariana,this);
        //configurar o recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewOracoesMarianas.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that row updates never change its own dimensions.
        recyclerViewOracoesMarianas.setHasFixedSize(true);

        recyclerViewOracoesMarianas.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        recyclerViewOracoesMarianas.setAdapter(adapterOracoesMarianas);

        recyclerViewOracoesMarianas.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewOracoesMarianas, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Reads the entry at the tapped row from the list the adapter renders. With three
                // prayers loaded, a tap on the last row gives index 2.
                OracoesMarianasModel amigo = listaOracoesMariana.get(position);

                // The prayer body goes under "oracao" and its heading under "titulo", matching the
                // extras the other fragments here pass to ShowOracoesActivity.
                Intent i = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                i.putExtra("oracao", amigo.getOracaoMariana());
                i.putExtra("titulo", amigo.getTituloOracaoMariana());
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

    public void recuperarMarianas() {

        // The query sorts children by their "tituloOracaoMariana" field, so the list shows prayers
        // in title order.
        marianaRef = firebaseRef.child("listaOracoesMariana")
                .orderByChild("tituloOracaoMariana");

        valueEventListenerMarianas = marianaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first means each snapshot fully replaces the list, so deleted prayers
                // disappear and an empty node yields zero rows.
                listaOracoesMariana.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    OracoesMarianasModel oracoes = dados.getValue(OracoesMarianasModel.class);

                    // Each child is mapped onto OracoesMarianasModel and appended in the order the
                    // sorted snapshot delivers it.
                    listaOracoesMariana.add(oracoes);
                }
                adapterOracoesMarianas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates for this view. Without this, the callback would keep mutating the list and
        // notifying an adapter whose RecyclerView has been destroyed.
        marianaRef.removeEventListener(valueEventListenerMarianas);
    }
}
