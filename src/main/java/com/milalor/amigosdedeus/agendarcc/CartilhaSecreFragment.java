/*
 * Lists the CartilhaSecre chapters kept under the database node of that name, ordered by their
 * "ordem" field, and opens CartilhaSecreActivity for the tapped one. onCreateView registers a live
 * listener through recuperarcartilhaSecre, then builds the RecyclerView around the cartilhaSecres
 * list. Each database change empties and refills that same list and tells the adapter to redraw.
 * The tapped item's chapter and text travel as the "capitulo" and "texto" extras, and
 * onDestroyView detaches the listener that onCreateView attached.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterCartilhaSecre;
import com.milalor.amigosdedeus.agendarcc.model.CartilhaSecre_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CartilhaSecreFragment extends Fragment {

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Query CartilhaSecreRef;
    private ValueEventListener valueEventListenercartilhaSecre;
    private DatabaseReference usuarioRef;
    private RecyclerView recyclerViewCartilhaSecre;
    private AdapterCartilhaSecre adapterCartilhaSecre;
    /**
     * Shared by three users: the database callback refills it, the adapter is handed this same
     * object, and the click handler indexes it by position. It is never reassigned.
     */
    private List<CartilhaSecre_classe> cartilhaSecres = new ArrayList<>();


    public CartilhaSecreFragment() {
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
        View view = inflater.inflate(R.layout.fragment_cartilha_secre, container, false);



        // Registering before the adapter exists works because Firebase delivers onDataChange on
        // the main thread after this method returns, by which point adapterCartilhaSecre has been
        // assigned below.
        recuperarcartilhaSecre();



        recyclerViewCartilhaSecre = view.findViewById(R.id.recyclerCartilhaSecre);
        adapterCartilhaSecre = new AdapterCartilhaSecre(cartilhaSecres, CartilhaSecreFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCartilhaSecre.setLayoutManager(layoutManager);
        recyclerViewCartilhaSecre.setHasFixedSize(true);
        recyclerViewCartilhaSecre.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewCartilhaSecre.setAdapter(adapterCartilhaSecre);



        recyclerViewCartilhaSecre.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewCartilhaSecre,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The position indexes the list as last rebuilt by onDataChange,
                                // so the item opened is the one at that place in "ordem" order.
                                CartilhaSecre_classe cartilhaSecre = cartilhaSecres.get(position);


                                // The extra keys must match the ones CartilhaSecreActivity reads
                                // with getStringExtra.
                                Intent intent = new Intent(getActivity().getBaseContext(), CartilhaSecreActivity.class);
                                intent.putExtra("texto", cartilhaSecre.getCartilhaSecreTexto());
                                intent.putExtra("capitulo", cartilhaSecre.getCartilhaSecreCapitulo());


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



    public void recuperarcartilhaSecre() {


        Log.i("teste3", "Teste3: " + cartilhaSecres);


        // orderByChild sorts the children by their "ordem" value, so entries with ordem 3, 1, 2
        // reach onDataChange as 1, 2, 3; children lacking the field sort first.
        CartilhaSecreRef = firebaseRef.child("CartilhaSecre").orderByChild("ordem");

        valueEventListenercartilhaSecre = CartilhaSecreRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // addValueEventListener fires once with the current data and again after every
                // change beneath the node, each time with the whole node. Clearing first keeps
                // entries from being added twice.
                cartilhaSecres.clear();
                for (DataSnapshot dados : snapshot.getChildren()) {


                    CartilhaSecre_classe cartilhaSecre = dados.getValue(CartilhaSecre_classe.class);

                    cartilhaSecres.add(cartilhaSecre);

                    Log.i("CartilhaSecreDados", "Dados" + dados);

                }

                adapterCartilhaSecre.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CartilhaSecreRef.removeEventListener(valueEventListenercartilhaSecre);
    }
}
