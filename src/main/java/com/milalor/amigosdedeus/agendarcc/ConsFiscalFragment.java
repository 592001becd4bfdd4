/*
 * Lists the entries under the "Fiscal" database node in a RecyclerView, ordered by their "ordem"
 * field. onCreateView first registers a live listener through recuperarFiscal and then wires the
 * adapter to the fiscais list. Every database change clears and refills that list and asks the
 * adapter to redraw, and onDestroyView removes the listener so updates stop once the view is gone.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.os.Bundle;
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterFiscal;
import com.milalor.amigosdedeus.agendarcc.model.Fiscal_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConsFiscalFragment extends Fragment {

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Query fiscaisRef;
    private ValueEventListener valueEventListenerFiscal;
    private DatabaseReference usuarioRef;
    private RecyclerView recyclerViewFiscal;
    private AdapterFiscal adapterFiscal;
    /**
     * One list object, handed to the adapter and refilled in place by onDataChange rather than
     * replaced.
     */
    private List<Fiscal_classe> fiscais = new ArrayList<>();
    private Fiscal_classe fiscal;

    public ConsFiscalFragment() {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cons_fiscal, container, false);
        // Called before the adapter is created; this holds because Firebase runs onDataChange on
        // the main thread after onCreateView has returned and adapterFiscal is set.
        recuperarFiscal();

        recyclerViewFiscal = view.findViewById(R.id.recyclerFiscal);
        adapterFiscal = new AdapterFiscal(fiscais, ConsFiscalFragment.this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        recyclerViewFiscal.setLayoutManager(layoutManager);
        recyclerViewFiscal.setHasFixedSize(true);
        recyclerViewFiscal.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewFiscal.setAdapter(adapterFiscal);


        recyclerViewFiscal.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewFiscal,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Fiscal_classe fiscal = fiscais.get(position);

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


    public void recuperarFiscal() {

        // Children come back sorted by "ordem": values 3, 1, 2 are listed as 1, 2, 3, and children
        // lacking that field are placed first.
        fiscaisRef = firebaseRef.child("Fiscal").orderByChild("ordem");

        valueEventListenerFiscal = fiscaisRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The listener receives the whole node on the first load and after every change,
                // so the list is rebuilt from scratch each time instead of appended to.
                fiscais.clear();
                for (DataSnapshot dados: snapshot.getChildren()){

                    // getValue maps each child's fields onto a Fiscal_classe object, and the list
                    // keeps query order.
                    Fiscal_classe fiscal = dados.getValue(Fiscal_classe.class);
                    fiscais.add(fiscal);

                }

                adapterFiscal.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in recuperarFiscal; a later onCreateView registers a fresh
        // listener and replaces both fields.
        fiscaisRef.removeEventListener(valueEventListenerFiscal);
    }
}
