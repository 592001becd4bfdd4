/*
 * Lists the nuclei read from the Firebase Realtime Database node "Nucleo", sorted by its "ordem"
 * field, and opens NucleoRccCtaActivity for the one tapped. onCreateView attaches a value listener
 * through recuperarNucleo and builds the RecyclerView around the nucleos list that this listener
 * refills. Each change clears the list, reloads every child, logs it and refreshes the adapter. A
 * tap looks up the tapped position in the same list and sends that item's fields as Intent extras.
 * onDestroyView detaches the listener, so each view lifetime has one listener.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterNucleo;
import com.milalor.amigosdedeus.agendarcc.model.Nucleo_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NucleoFragment extends Fragment {

    private RecyclerView recyclerViewNucleo;
    private AdapterNucleo adapterNucleo;
    /**
     * Reference from ConfiguracaoFirebase_classe; recuperarNucleo builds the "Nucleo" query from
     * it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private ValueEventListener valueEventListenerNucleo;
    private Query nucleosRef;
    /**
     * Shared by the listener, which refills it in ordem order, by the adapter, and by the click
     * handler, which indexes it by tapped position.
     */
    private List<Nucleo_classe> nucleos = new ArrayList<>();
    private Nucleo_classe nucleo;

    public NucleoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

        /**
         * recuperarNucleo runs before adapterNucleo is assigned, yet onDataChange calls that
         * adapter, so the assignment below must happen before the first callback runs. Every call
         * adds a new listener, and onDestroyView removes it.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_nucleo, container, false);

            // configurar os Nucleo
            recuperarNucleo();

            // configurar o Recyclerview de Nucleo
            recyclerViewNucleo = view.findViewById(R.id.recyclerNucleo);

            // Configurar Adapter
            adapterNucleo = new AdapterNucleo(nucleos, this);

            // Configurar RecyclerView
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerViewNucleo.setLayoutManager(layoutManager);
            recyclerViewNucleo.setHasFixedSize(true);
            recyclerViewNucleo.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerViewNucleo.setAdapter(adapterNucleo);

            // Configurar evento o clique
            recyclerViewNucleo.addOnItemTouchListener(new RecyclerItemClickListener(
                    getActivity(),
                    recyclerViewNucleo,
                    new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped position is used directly as an index into nucleos. It
                            // matches the tapped row only while the rows follow list order.
                            Nucleo_classe nucleo2 = nucleos.get(position);
                            // abrir tela do Nucleo
                            Intent intent = new Intent(
                                    getActivity().getBaseContext(),
                                    NucleoRccCtaActivity.class
                            );
                            // These are the same extra keys the ministries list sends.
                            // NucleoRccCtaActivity reads "nomeMin" and "nome".
                            intent.putExtra("nome", nucleo2.getNucleoNome());
                            intent.putExtra("celular", nucleo2.getNucleoCelular());
                            intent.putExtra("email", nucleo2.getNucleoEmail());
                            intent.putExtra("foto", nucleo2.getNucleoFoto());
                            intent.putExtra("nomeMin", nucleo2.getNucleoNomeMin());
                            getActivity().startActivity(intent);
                        }

                        // Required by RecyclerItemClickListener.OnItemClickListener and left
                        // empty, like the long-press handler below.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        }

                        @Override
                        public void onLongItemClick(View view, int position) {
                        }
                    }
            ));

            return view;
        }


    /**
     * Keeps a listener on the node until onDestroyView removes it. It fires once with current
     * data, then on each change.
     */
    public void recuperarNucleo() {

        //configurar nó de Nucleo
        nucleosRef = firebaseRef.child("Nucleo").orderByChild("ordem");

        //recuperar Nucleo do firebase ordenado pelo campo ordem
        valueEventListenerNucleo = nucleosRef.addValueEventListener(new ValueEventListener() {
            // The list is cleared before it is refilled, so a repeated callback does not duplicate
            // rows. The ascending ordem order from orderByChild becomes list order: ordem values
            // 3, 1, 2 end up listed as 1, 2, 3.
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // limpar a lista de Nucleo
                nucleos.clear();

                // listar Nucleo
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // The Firebase deserializer fills a Nucleo_classe from the child's fields by
                    // property name.
                    Nucleo_classe nucleo = dados.getValue(Nucleo_classe.class);
                    nucleos.add(nucleo);
                    Log.i("nicleo", "dados: " + dados);
                }
                // Redraws every row, since the list was rebuilt as a whole.
                adapterNucleo.notifyDataSetChanged();
            }

            // A cancelled read leaves the current list on screen, and nothing is reported.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener added by recuperarNucleo. Otherwise each recreated view would
        // stack one more listener, and every one of them would keep refilling nucleos.
        nucleosRef.removeEventListener(valueEventListenerNucleo);
    }
}
