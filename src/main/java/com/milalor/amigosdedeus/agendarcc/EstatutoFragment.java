/*
 * Lists the Estatuto chapters stored under the database node of that name, ordered by "ordem", and
 * opens EstatutoActivity with the tapped chapter's heading and text. onCreateView registers a live
 * listener through recuperarestatuto and then wires the adapter to the estatutos list. Each
 * database change empties and refills that list and tells the adapter to redraw. onDestroyView
 * removes the listener registered for the current view.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterEstatuto;
import com.milalor.amigosdedeus.agendarcc.model.Estatuto_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EstatutoFragment extends Fragment {

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Query EstatutoRef;
    private ValueEventListener valueEventListenerestatuto;
    private DatabaseReference usuarioRef;
    private RecyclerView recyclerViewEstatuto;
    private AdapterEstatuto adapterEstatuto;
    /**
     * One list shared by the adapter, the database callback and the click handler; it is cleared
     * and refilled in place, never reassigned.
     */
    private List<Estatuto_classe> estatutos = new ArrayList<>();


    public EstatutoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_estatuto, container, false);



        // The listener is registered before the adapter is assigned. Firebase delivers
        // onDataChange on the main thread only after onCreateView returns, so adapterEstatuto
        // exists by then.
        recuperarestatuto();



        recyclerViewEstatuto = view.findViewById(R.id.recyclerEstatuto);
        adapterEstatuto = new AdapterEstatuto(estatutos, EstatutoFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewEstatuto.setLayoutManager(layoutManager);
        recyclerViewEstatuto.setHasFixedSize(true);
        recyclerViewEstatuto.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewEstatuto.setAdapter(adapterEstatuto);



        recyclerViewEstatuto.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewEstatuto,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Picks the chapter at the tapped index of the list as last
                                // rebuilt in "ordem" order.
                                Estatuto_classe estatuto = estatutos.get(position);


                               // The "texto" and "capitulo" keys must match the ones
                               // EstatutoActivity reads, or it receives null strings.
                               Intent intent = new Intent(getActivity().getBaseContext(), EstatutoActivity.class);
                                intent.putExtra("texto", estatuto.getEstatutoTexto());
                                intent.putExtra("capitulo", estatuto.getEstatutoCapitulo());


                                getActivity().startActivity(intent);



                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }
                        }
                )
        );




        return view;
    }



    public void recuperarestatuto() {


        Log.i("teste3", "Teste3: " + estatutos);


        // Children are returned sorted by their "ordem" value, so 3, 1, 2 becomes 1, 2, 3, and
        // getChildren iterates in that order.
        EstatutoRef = firebaseRef.child("Estatuto").orderByChild("ordem");

        valueEventListenerestatuto = EstatutoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // addValueEventListener delivers the full node on registration and after every
                // change, so the list is cleared first; otherwise each update would append a
                // second copy.
                estatutos.clear();
                for (DataSnapshot dados : snapshot.getChildren()) {


                    // getValue maps the child's fields onto an Estatuto_classe object, and each
                    // entry is added in query order.
                    Estatuto_classe estatuto = dados.getValue(Estatuto_classe.class);

                    estatutos.add(estatuto);

                    Log.i("EstatutoDados", "Dados" + dados);

                }

                adapterEstatuto.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, updates would keep arriving and refilling the list after the view and its
        // RecyclerView are gone.
        EstatutoRef.removeEventListener(valueEventListenerestatuto);
    }
}
