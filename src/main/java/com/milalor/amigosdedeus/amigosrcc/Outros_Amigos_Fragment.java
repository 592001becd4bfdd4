/*
 * Shows the entries of the "outrosAmigos" database node, ordered by their tituloOutrosAmigos
 * field, and opens ShowAmigosActivity with the tapped entry's fields as extras. onCreateView
 * starts the database listener, builds the adapter over the shared outrosAmigos list and attaches
 * a touch listener to the RecyclerView. Each database change clears and refills that same list in
 * place and then tells the adapter to redraw. The adapter and the click handler both read that
 * list, so their positions line up. The listener is detached in onDestroyView, so it runs only
 * while the view exists.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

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
import com.milalor.amigosdedeus.amigosrcc.adapter.AdapterOutrosAmigos;
import com.milalor.amigosdedeus.amigosrcc.model.Outro_Amigos_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.model.Usuarios;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Outros_Amigos_Fragment extends Fragment {

    /**
     * Root reference from ConfiguracaoFirebase_classe; recuperaroutrosAmigos builds its query from
     * it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();

    /**
     * Passed by reference to the adapter and only changed with clear and add, so the adapter sees
     * every refill without being given a new list.
     */
    private List<Outro_Amigos_Classe> outrosAmigos = new ArrayList<>();

    private AdapterOutrosAmigos adapterOutrosAmigos;
    /**
     * Both the listener and the query it was added to are kept so that onDestroyView can remove
     * that exact listener.
     */
    private ValueEventListener valueEventListenerOutrosAmigos;
    private Query outroAmigosRef;

    private RecyclerView recyclerViewOutrosAmigos;
    private Button buttonComprarOutrosAmigos;
    private Outro_Amigos_Classe outroAmigos;


    public Outros_Amigos_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_amigos_outros, container, false);

        // The adapter is created a few lines below. The first onDataChange is delivered later on
        // the main thread, by which time adapterOutrosAmigos is set.
        recuperaroutrosAmigos();

        buttonComprarOutrosAmigos = view.findViewById(R.id.buttonComprarOutrosAmigos);
        recyclerViewOutrosAmigos = view.findViewById(R.id.recyclerOutrosAmigos);

        adapterOutrosAmigos = new AdapterOutrosAmigos(outrosAmigos, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewOutrosAmigos.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        recyclerViewOutrosAmigos.setHasFixedSize(true);
        recyclerViewOutrosAmigos.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewOutrosAmigos.setAdapter(adapterOutrosAmigos);

        recyclerViewOutrosAmigos.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                recyclerViewOutrosAmigos, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes outrosAmigos directly, which matches the row because the
                // adapter is built on this same list.
                Outro_Amigos_Classe outrosAmigosSelecionado = outrosAmigos.get(position);
                // ShowAmigosActivity reads these extras back under the same keys and loads the
                // page from "linkOutrosAmigos".
                Intent i = new Intent(getActivity().getBaseContext(), ShowAmigosActivity.class);
                i.putExtra("descrAmigos", outrosAmigosSelecionado.getDescrOutrosAmigos());
                i.putExtra("tituloAmigos", outrosAmigosSelecionado.getTituloOutrosAmigos());
                i.putExtra("precoAmigos", outrosAmigosSelecionado.getPrecoOutrosAmigos());
                i.putExtra("fotoAmigos", outrosAmigosSelecionado.getFotoOutrosAmigos());
                i.putExtra("linkOutrosAmigos", outrosAmigosSelecionado.getLinkOutrosAmigos());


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

    public void recuperaroutrosAmigos() {

        // Ordering by tituloOutrosAmigos makes getChildren yield entries in title order, and the
        // loop below keeps that order.
        outroAmigosRef = firebaseRef.child("outrosAmigos").orderByChild("tituloOutrosAmigos");
        // addValueEventListener reports the current data once and then again after every change
        // under the node, until it is removed.
        valueEventListenerOutrosAmigos = outroAmigosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Each callback carries the whole node, so the list is emptied first. Otherwise
                // every change would append duplicates.
                outrosAmigos.clear();
                // Read once per callback and compared against each child's owner id.
                String userIdOutro = Usuarios.getIdentificadorUsuario();

                for (DataSnapshot dados : snapshot.getChildren()) {

                    Outro_Amigos_Classe outroAmigos = dados.getValue(Outro_Amigos_Classe.class);
                    String amigoSelecionadoOutros = outroAmigos.getUserIdOutrosAmigos();

                    // Only entries for the current user or for everyone ("Todos") are listed
                    if (userIdOutro.equals(amigoSelecionadoOutros) || amigoSelecionadoOutros.equals("Todos")) {
                        outrosAmigos.add(outroAmigos);
                    }
                }
                // The entire list was rebuilt, so the adapter is told that all rows changed.
                adapterOutrosAmigos.notifyDataSetChanged();

            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });


    }

    public void linkOutrosAmigos(View view){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further callbacks from refilling the list and redrawing the adapter after the view
        // is gone.
        outroAmigosRef.removeEventListener(valueEventListenerOutrosAmigos);
    }
}
