/*
 * Lists ebooks from the realtime database that are addressed either to the signed-in user or to
 * everyone, and opens a detail screen for the one that is tapped. onCreateView registers a value
 * listener on the ebooks node, ordered by title, and then builds an adapter over the same list
 * that the listener clears and refills on every change. Tapping a row copies that ebook's fields
 * into intent extras for the detail activity. onDestroyView removes the listener so that it does
 * not outlive the view.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.milalor.amigosdedeus.amigosrcc.adapter.AdapterEbooksAmigos;
import com.milalor.amigosdedeus.amigosrcc.model.Ebook_Amigos_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.model.Usuarios;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Ebook_Amigos_Fragment extends Fragment {

    private RecyclerView recyclerViewEbooksAmigos;
    /**
     * This list is shared with the adapter and is only ever cleared and refilled in place, never
     * replaced with a new list.
     */
    private List<Ebook_Amigos_Classe> ebooksAmigos = new ArrayList<>();
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private Ebook_Amigos_Classe ebookAmigos;
    /**
     * Kept so that onDestroyView can detach the listener from this exact query.
     */
    private Query ebookAmigosRef;
    private ValueEventListener valueEventListenerEbooksAmigos;
    private AdapterEbooksAmigos adapterEbooksAmigos;
    private Button comprarAmigos;

    private DatabaseReference usuarioRef;


    public Ebook_Amigos_Fragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amigos_ebook, container, false);
        // The listener's callbacks reach the adapter, which is created a few lines below. They are
        // delivered on the main thread after this method returns, so the adapter exists by then.
        recuperarEbooksAmigos();
        comprarAmigos = view.findViewById(R.id.buttonComprarAmigos);


        recyclerViewEbooksAmigos = view.findViewById(R.id.recyclerEbooksAmigos);
        // Unlike the contributions list, this adapter is given the fragment itself rather than its
        // activity.
        adapterEbooksAmigos = new AdapterEbooksAmigos(ebooksAmigos, this);

        //configura recyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewEbooksAmigos.setLayoutManager(layoutManager);
        recyclerViewEbooksAmigos.setHasFixedSize(true);
        recyclerViewEbooksAmigos.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL)
        );
        recyclerViewEbooksAmigos.setAdapter(adapterEbooksAmigos);

        recyclerViewEbooksAmigos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewEbooksAmigos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position indexes the shared list, so it matches the row the
                                // adapter drew.
                                Ebook_Amigos_Classe ebookAmigosClick = ebooksAmigos.get(position);

                                Intent intent = new Intent(getActivity().getBaseContext(), ShowEbookAmigosActivity.class);
                                // Five fields go to the detail screen: description, title, price,
                                // photo and the purchase value stored under "comprarAmigos".
                                intent.putExtra("descrAmigos",ebookAmigosClick.getDescrEbookAmigos());
                                intent.putExtra("tituloAmigos",ebookAmigosClick.getTituloEbookAmigos());
                                intent.putExtra("precoAmigos",ebookAmigosClick.getPrecoEbookAmigos());
                                intent.putExtra("fotoAmigos",ebookAmigosClick.getFotoEbookAmigos());
                                intent.putExtra("comprarAmigos",ebookAmigosClick.getComprarEbookAmigos());
                                Log.i("Foto2",ebookAmigosClick.getFotoEbookAmigos());
                                getActivity().startActivity( intent );
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );
        return view;
    }

    public void comprarAmigos(View view){

    }

    public void recuperarEbooksAmigos(){
        // The query is ordered by title, so the kept ebooks appear in title order.
        ebookAmigosRef = firebaseRef
                .child("ebooksAmigos")
                .orderByChild("tituloEbookAmigos");


        valueEventListenerEbooksAmigos = ebookAmigosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is emptied first so that every change under the node rebuilds it rather
                // than adding duplicates.
                ebooksAmigos.clear();
                String usuarioAtual = Usuarios.getIdentificadorUsuario();
                for (DataSnapshot dados: dataSnapshot.getChildren() ){
                    Log.i("UserAt","IdOutros: "+dados);
                    Ebook_Amigos_Classe ebookAmigos = dados.getValue(Ebook_Amigos_Classe.class);
                    String userIdOutros = ebookAmigos.getUserIdEbooksAmigos();

                    if(usuarioAtual.equals(userIdOutros) || userIdOutros.equals("Todos")){
                        ebooksAmigos.add(ebookAmigos);
                    }
                }
                // The whole data set is signalled as changed because the list was rebuilt from
                // scratch.
                adapterEbooksAmigos.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so that no listener keeps writing into the
        // list of a view that has been destroyed.
        ebookAmigosRef.removeEventListener(valueEventListenerEbooksAmigos);
    }
}
