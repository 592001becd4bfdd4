/*
 * Shows the prayers under the database's "novenas" node as a scrolling list and opens
 * ShowOracoesActivity with the text and title of the row the user taps. onCreateView starts a live
 * query through recuperarNovenas, then builds the RecyclerView around the same novenas list that
 * the query callback refills. Each data change clears and rebuilds that list and then notifies the
 * adapter, so the list order, the adapter rows and the tap positions stay in step. The listener
 * stays attached from view creation until onDestroyView removes it.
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
import com.milalor.amigosdedeus.oracoes.adapter.AdapterNovenas;
import com.milalor.amigosdedeus.oracoes.model.Novena_classe;

import java.util.ArrayList;
import java.util.List;

public class NovenasFragment extends Fragment {

    /**
     * Root reference from which recuperarNovenas builds its query.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private Query novenaRef;

    private ValueEventListener valueEventListenerNovenas;
    /**
     * One list instance is shared by the adapter, the query callback and the click handler. It is
     * refilled in place and never replaced, so the adapter always reads current data.
     */
    private List<Novena_classe> novenas = new ArrayList<>();
    private RecyclerView recyclerViewNovenas;
    private AdapterNovenas adapterNovenas;

    private Novena_classe novena;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar a view e recuperar os recyclerview

        View view = inflater.inflate(R.layout.fragment_novenas, container, false);

        // The query is attached before the adapter is built, so the callback's
        // notifyDataSetChanged relies on adapterNovenas being assigned before the first result
        // arrives.
        recuperarNovenas();

        recyclerViewNovenas = view.findViewById(R.id.recyclerNovenas);

        adapterNovenas = new AdapterNovenas(novenas, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNovenas.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout when rows change.
        recyclerViewNovenas.setHasFixedSize(true);
        recyclerViewNovenas.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewNovenas.setAdapter(adapterNovenas);
        recyclerViewNovenas.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewNovenas, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes the list the adapter draws. For example, tapping the third row
                // after a load of five novenas reads novenas.get(2).
                Novena_classe amigo = novenas.get(position);

                // Prayer text and title travel as the "oracao" and "titulo" extras, the same keys
                // each fragment in this package sends to ShowOracoesActivity.
                Intent i = new Intent(getActivity().getBaseContext(), ShowOracoesActivity.class);
                i.putExtra("oracao", amigo.getOracaoNovena());
                i.putExtra("titulo", amigo.getTituloNovena());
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

    public void recuperarNovenas() {

        // Children are ordered by their "tituloNovena" value, so rows appear sorted by title
        // rather than by database key.
        novenaRef = firebaseRef.child("novenas")
                .orderByChild("tituloNovena");

        valueEventListenerNovenas = novenaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each callback a full replacement. A snapshot with 4
                // children leaves exactly 4 entries, and an empty node leaves an empty list.
                novenas.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    Novena_classe novena = dados.getValue(Novena_classe.class);

                    novenas.add(novena);
                }

                adapterNovenas.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener saved by recuperarNovenas so nothing refills the list or notifies
        // the adapter after the view is gone. The next onCreateView attaches a fresh listener.
        novenaRef.removeEventListener(valueEventListenerNovenas);
    }
}
