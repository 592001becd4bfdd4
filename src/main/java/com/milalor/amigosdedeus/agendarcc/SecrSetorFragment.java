/*
 * Shows the secretaries stored under the database node "Secretarios" in a RecyclerView. Tapping
 * one opens SecretariosRccCtaActivity with that person's name, phone, e-mail and photo.
 * onCreateView first starts the listener through recuperarSecretario, then creates the adapter
 * over the secretarios list and wires up the view. Each change in the database clears and refills
 * that list and asks the adapter to redraw, and taps look up the same list by position.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterSecretarios;
import com.milalor.amigosdedeus.agendarcc.model.Secretarios_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SecrSetorFragment extends Fragment {

    // ATRIBUTOS DE REFERENCIA FRAGMENT SECRETARIOS
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef ;
    private ValueEventListener valueEventListenerSecretario;
    private Query secretariosRef;

    private AdapterSecretarios adapterSecretarios;
    /**
     * One list instance serves the adapter, the database callback and the click handler, so it is
     * only cleared and refilled in place, never reassigned.
     */
    private List<Secretarios_classe> secretarios = new ArrayList<>();
    private RecyclerView recyclerViewSecretario;


    public SecrSetorFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_secr_setor, container, false);


        //SECRETÁRIOS
        recuperarSecretario();
        recyclerViewSecretario = view.findViewById(R.id.recyclerSecretarios);
        adapterSecretarios = new AdapterSecretarios(secretarios, this);

        //CONFIGURAR RECYCLERVIEW
        RecyclerView.LayoutManager layoutManagerSecretario = new LinearLayoutManager(getActivity());
        recyclerViewSecretario.setLayoutManager(layoutManagerSecretario);
        // Tells the RecyclerView that changes to the adapter's content do not alter the view's own
        // size, so it can skip resizing itself on each update.
        recyclerViewSecretario.setHasFixedSize(true);
        recyclerViewSecretario.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        recyclerViewSecretario.setAdapter(adapterSecretarios);

        //FUNÇÃO PARA OS CLICKS DO RECYCLERVIEW
        //Configurar evento de clique
        recyclerViewSecretario.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewSecretario,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Rows are bound from this list in order, so the clicked position selects
                        // the matching secretary.
                        Secretarios_classe s = secretarios.get(position);

                        Intent i = new Intent(getActivity().getBaseContext(), SecretariosRccCtaActivity.class);
                        // These four keys are the ones SecretariosRccCtaActivity reads; if the
                        // photo extra is null, that activity shows a default image instead.
                        i.putExtra("nome", s.getSecretariosNome());
                        i.putExtra("celular", s.getSecretariosCelular());
                        i.putExtra("email", s.getSecretariosEmail());
                        i.putExtra("foto", s.getSecretariosFoto());
                        getActivity().startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ) );

        return view;
    }


    public void recuperarSecretario(  ) {

        //Configurar nó Secretario
        Log.i("teste3", "Teste3" + secretarios );
        // Sorting by the "ordem" child sets the list order: children with ordem 2, 3, 1 arrive and
        // are added as 1, 2, 3.
        secretariosRef = firebaseRef.child("Secretarios").orderByChild("ordem");
        // The listener stays registered until onDestroyView and fires on every change under
        // "Secretarios", not just once.
        valueEventListenerSecretario = secretariosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Every callback carries the full node, so keeping the old entries would duplicate
                // each secretary on every update.
                secretarios.clear();
                for (DataSnapshot ds: dataSnapshot.getChildren()){
                    // Firebase maps each child onto Secretarios_classe by matching child keys to
                    // the class's fields or getter and setter names.
                    Secretarios_classe secretarios_classe = ds.getValue(Secretarios_classe.class);
                    secretarios.add(secretarios_classe);
                }
                adapterSecretarios.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addValueEventListener call in recuperarSecretario; since onCreateView
        // registers again whenever the view is recreated, skipping this would stack listeners.
        secretariosRef.removeEventListener(valueEventListenerSecretario);
    }
}
