/*
 * Lists the rules chapters stored under the database node "Regimento" and opens RegimentoActivity
 * for the tapped one. onCreateView starts a live listener with recuperarregimento, then builds the
 * RecyclerView whose adapter is given the regimentos list. Each database change clears and refills
 * that same list and notifies the adapter. A tap reads the item at the clicked position from that
 * list and passes its text and chapter as extras. onDestroyView removes the listener, so a
 * recreated view does not add a second registration on top of the first.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterRegimento;
import com.milalor.amigosdedeus.agendarcc.model.Regimento_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RegimentoFragment extends Fragment {



    // ATRIBUTOS DE REFERENCIA FRAGMENT REGIMENTO
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef ;
    private ValueEventListener valueEventListenerregimento;
    private Query RegimentoRef;

    private AdapterRegimento adapterRegimento;
    /**
     * Shared with the adapter: the listener changes this instance in place rather than replacing
     * it, and click positions index into it.
     */
    private List<Regimento_classe> regimentos = new ArrayList<>();
    private RecyclerView recyclerViewRegimento;

    public RegimentoFragment() {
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
        View view = inflater.inflate(R.layout.fragment_regimento, container, false);


        //REGIMENTO
        recuperarregimento();
        recyclerViewRegimento = view.findViewById(R.id.recyclerRegimento);
        adapterRegimento = new AdapterRegimento(regimentos, this);

        //CONFIGURAR RECYCLERVIEW
        RecyclerView.LayoutManager layoutManagerRegimento = new LinearLayoutManager(getActivity());
        recyclerViewRegimento.setLayoutManager(layoutManagerRegimento);
        recyclerViewRegimento.setHasFixedSize(true);
        recyclerViewRegimento.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        recyclerViewRegimento.setAdapter(adapterRegimento);

        //FUNÇÃO PARA OS CLICKS DO RECYCLERVIEW
        //Configurar evento de clique
        recyclerViewRegimento.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewRegimento,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The RecyclerView rows mirror this list in order, so the same index picks
                        // the tapped chapter.
                        Regimento_classe regimento_classe = regimentos.get(position);

                        Intent i = new Intent(getActivity().getBaseContext(), RegimentoActivity.class);
                        // These extra keys must match what RegimentoActivity reads with
                        // getStringExtra.
                        i.putExtra("texto", regimento_classe.getRegimentoTexto());
                        i.putExtra("capitulo", regimento_classe.getRegimentoCapitulo());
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


    public void recuperarregimento(  ) {

        //Configurar nó Regimento
        Log.i("teste3", "Teste3: " + regimentos );
        // orderByChild("ordem") makes getChildren() iterate by each child's "ordem" value, so
        // children stored with ordem 3, 1, 2 land in the list as 1, 2, 3.
        RegimentoRef = firebaseRef.child("Regimento").orderByChild("ordem");
        valueEventListenerregimento = RegimentoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Each snapshot holds the whole node, so the list is emptied first; without this,
                // every update would append another copy of all chapters.
                regimentos.clear();
                for (DataSnapshot ds: dataSnapshot.getChildren()){
                    Regimento_classe regimento_classe = ds.getValue(Regimento_classe.class);
                    regimentos.add(regimento_classe);
                    Log.i("RegimentoDados", "Dados"+ ds);
                }
                // Redraws every row, since the whole list may have changed.
                adapterRegimento.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made from onCreateView; without it, the listener would keep
        // firing and touching this fragment's adapter after its view is gone.
        RegimentoRef.removeEventListener(valueEventListenerregimento);
    }
}//FIM REGIMENTOFRAGMENT
