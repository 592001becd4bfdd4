/*
 * Shows a list of ministries read from the Firebase Realtime Database node "Ministerios", sorted
 * by its "ordem" field, and opens MinisteriosRccCtaActivity for the one tapped. onCreateView
 * attaches a value listener through recuperarMinisterios and then builds the RecyclerView around
 * the ministerios list that this listener refills. Each data change clears the list, reloads every
 * child and tells the adapter to redraw. A tap takes the item at the tapped position from that
 * same list and passes its fields on as Intent extras. onDestroyView detaches the listener, so
 * each created view holds one listener at a time.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterMinisterios;
import com.milalor.amigosdedeus.agendarcc.model.Ministerios_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MinisteriosFragment extends Fragment {


    private RecyclerView recyclerViewMinisterios;
    private AdapterMinisterios adapterMinisterios;
    /**
     * Reference from ConfiguracaoFirebase_classe; the "Ministerios" query is built from it in
     * recuperarMinisterios.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    /**
     * Kept together with ministeriosRef so onDestroyView can detach this exact listener from this
     * exact query.
     */
    private ValueEventListener valueEventListenerMinisterios;
    private Query ministeriosRef;
    /**
     * Shared by the listener, the adapter and the click handler. The listener refills this same
     * object in ordem order, and a tap position indexes straight into it.
     */
    private List<Ministerios_classe> ministerios = new ArrayList<>();
    private Ministerios_classe ministerio;


    public MinisteriosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * recuperarMinisterios attaches the listener before adapterMinisterios is created, and
     * onDataChange calls that adapter, so the adapter has to be assigned before the first callback
     * runs. Each call to this method adds a fresh listener, which onDestroyView later removes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ministerios, container, false);

        // configurar os ministerios
        recuperarMinisterios();

        // configurar o Recyclerview de ministerios
        recyclerViewMinisterios = view.findViewById(R.id.recyclerMinisterios);

        // Configurar Adapter
        adapterMinisterios = new AdapterMinisterios(ministerios, this);

        // Configurar RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMinisterios.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes in item content do not change its own size, so it
        // can skip re-measuring itself on updates.
        recyclerViewMinisterios.setHasFixedSize(true);
        recyclerViewMinisterios.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewMinisterios.setAdapter(adapterMinisterios);

        // Configurar evento o clique
        recyclerViewMinisterios.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewMinisterios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position comes from the RecyclerView and is used as a direct index into
                        // ministerios. It picks the right ministry only while the rows are shown
                        // in list order.
                        Ministerios_classe ministerio2 = ministerios.get(position);
                        // abrir tela do ministerio RccCta
                        Intent intent = new Intent(
                                getActivity().getBaseContext(),
                                MinisteriosRccCtaActivity.class
                        );
                        // MinisteriosRccCtaActivity reads these extras, and only "nomeMin" decides
                        // which page it loads. That value must equal one of its case labels
                        // exactly.
                        intent.putExtra("nome", ministerio2.getMinisteriosNome());
                        intent.putExtra("celular", ministerio2.getMinisteriosCelular());
                        intent.putExtra("email", ministerio2.getMinisteriosEmail());
                        intent.putExtra("foto", ministerio2.getMinisteriosFoto());
                        intent.putExtra("nomeMin", ministerio2.getMinisteriosNomeMin());
                        Log.i("NOMEMIN2","NOMEMIN: "+ministerio2.getMinisteriosNomeMin());
                        getActivity().startActivity(intent);
                    }

                    // Required by RecyclerItemClickListener.OnItemClickListener; it is left empty
                    // here, as is the long-press handler below.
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

    public void comprar(View view){
        Log.i("teste3","Teste3");

    }

    /**
     * The listener stays attached until onDestroyView removes it. It fires once with the current
     * data and again on every later change to the node.
     */
    public void recuperarMinisterios() {

        //configurar nó de ministerios
        ministeriosRef = firebaseRef.child("Ministerios").orderByChild("ordem");

        //recuperar ministerios do firebase ordenados pelo campo ordem
        valueEventListenerMinisterios = ministeriosRef.addValueEventListener(new ValueEventListener() {
            // The whole list is rebuilt on each call, and clearing it first stops a change from
            // appending copies of rows already listed. The orderByChild query delivers children in
            // ascending ordem, so children with ordem 2, 1 and 3 land at positions 0, 1 and 2 as
            // 1, 2, 3.
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //limpar a lista de ministerios
                ministerios.clear();

                //listar ministerios
                for (DataSnapshot dados :  dataSnapshot.getChildren()) {
                    // The Firebase deserializer maps the child's fields onto a Ministerios_classe
                    // by property name.
                    Ministerios_classe ministerio = dados.getValue( Ministerios_classe.class);
                    ministerios.add(ministerio);
                }
                // Redraws every row, because the list was replaced in full rather than edited item
                // by item.
                adapterMinisterios.notifyDataSetChanged();
            }

            // If the read is cancelled, the list and the screen stay as they were, and nothing is
            // shown or logged.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added by recuperarMinisterios. Without this step, each recreated
        // view would add one more listener, and every one of them would refill the same list.
        ministeriosRef.removeEventListener(valueEventListenerMinisterios);
    }
}
