/*
 * Lists the members under the "Coordenacao" database node, ordered by "ordem", and opens
 * CoordenacaoRccCtaActivity with the tapped member's name, phone, e-mail and photo. onCreateView
 * registers a live listener through recuperarCoordenacao, then attaches the adapter built on the
 * coordenacoes list. Each database change clears and refills that list in place and tells the
 * adapter to redraw. onDestroyView removes the same listener, so each view lifetime holds one
 * registration.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterCoordenacao;
import com.milalor.amigosdedeus.agendarcc.model.Coordenacao_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CoordenacaoFragment extends Fragment {


    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Query coordenacoesRef;
    private ValueEventListener valueEventListenerCoordenacao;
    private DatabaseReference usuarioRef;
    private RecyclerView recyclerViewCoordenacao;
    private AdapterCoordenacao adapterCoordenacao;
    /**
     * The adapter, the database callback and the click handler all use this one object. It is
     * cleared and refilled, never replaced.
     */
    private List<Coordenacao_classe> coordenacoes = new ArrayList<>();
    private Coordenacao_classe coordenacao;






    public CoordenacaoFragment() {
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
        View view = inflater.inflate(R.layout.fragment_coordenacao, container, false);




        // Runs before the adapter is built; Firebase posts onDataChange to the main thread after
        // onCreateView returns, so adapterCoordenacao is set by then.
        recuperarCoordenacao();



        recyclerViewCoordenacao = view.findViewById(R.id.recyclerCoordenacao);
        adapterCoordenacao = new AdapterCoordenacao(coordenacoes, CoordenacaoFragment.this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        recyclerViewCoordenacao.setLayoutManager(layoutManager);
        recyclerViewCoordenacao.setHasFixedSize(true);
        recyclerViewCoordenacao.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewCoordenacao.setAdapter(adapterCoordenacao);


        recyclerViewCoordenacao.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewCoordenacao,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Takes the member at that index of the list as last rebuilt in
                                // "ordem" order.
                                Coordenacao_classe coordenacao = coordenacoes.get(position);

                                // The keys "nome", "celular", "email" and "foto" are the ones
                                // CoordenacaoRccCtaActivity reads; a null photo there falls back
                                // to a default image.
                                Intent intent = new Intent(getActivity().getBaseContext(), CoordenacaoRccCtaActivity.class);
                                intent.putExtra("nome", coordenacao.getCoordenacaoNome());
                                intent.putExtra("celular", coordenacao.getCoordenacaoCelular());
                                intent.putExtra("email", coordenacao.getCoordenacaoEmail());
                                intent.putExtra("foto", coordenacao.getCoordenacaoFoto());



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







    public void recuperarCoordenacao() {


        Log.i("teste3", "Teste3teste3teste3");

        // orderByChild("ordem") returns children sorted by that value, so entries with ordem 2, 1,
        // 3 are added as 1, 2, 3; children without it come first.
        coordenacoesRef = firebaseRef.child("Coordenacao").orderByChild("ordem");

        valueEventListenerCoordenacao = coordenacoesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Every callback carries the whole node, first the current contents and then again
                // after each change. The list is emptied before refilling to avoid duplicates.
                coordenacoes.clear();
                for (DataSnapshot dados : snapshot.getChildren()) {

                    Coordenacao_classe coordenacao = dados.getValue(Coordenacao_classe.class);
                    coordenacoes.add(coordenacao);

                }

                adapterCoordenacao.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });




    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks once the view is torn down; without it, onDataChange would keep
        // refilling the list and notifying an adapter whose RecyclerView is gone.
        coordenacoesRef.removeEventListener(valueEventListenerCoordenacao);
    }
}
