/*
 * Lists the ebooks under the database's ebooks node, sorted by tituloEbook, and opens a detail
 * screen for the tapped one. onCreateView first starts a live query whose callback refills the
 * shared ebooks list and notifies the adapter. It then builds the RecyclerView and adapter around
 * that same list. A tap passes the chosen ebook's fields as intent extras to ShowComprasActivity,
 * and onDestroyView detaches the query listener.
 */
package com.milalor.amigosdedeus.compras;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.milalor.amigosdedeus.compras.adapter.AdapterEbooks;
import com.milalor.amigosdedeus.compras.model.Ebook_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EbookFragment extends Fragment {

    private Button comprar;

    private RecyclerView recyclerViewEbooks;
    private AdapterEbooks adapterEbooks;

    /**
     * This list is shared: the database callback replaces its contents and the adapter reads it.
     * Because it lives as long as the fragment instance, an adapter built in a later onCreateView
     * sees the same list.
     */
    private List<Ebook_Classe> ebooks = new ArrayList<>();

    /**
     * This is the base reference from the app's Firebase helper; the ebook query is built as its
     * child.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private ValueEventListener valueEventListenerEbooks;
    /**
     * The query is stored so onDestroyView removes the listener from the same query it was added
     * to.
     */
    private Query ebookRef;

    private Ebook_Classe ebook;



    public EbookFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ebook, container, false);

        //Recuperar ebooks
        recuperarEbooks();

        //Configurar objetos
        comprar = view.findViewById(R.id.buttonComprar);

        // The query above is started before adapterEbooks is assigned below, while onDataChange
        // calls adapterEbooks. This order depends on the first callback arriving after
        // onCreateView has finished.
        recyclerViewEbooks = view.findViewById(R.id.recyclerEbooks);

        // Configurar adpater
        adapterEbooks = new AdapterEbooks(ebooks, EbookFragment.this);
        //Configurar RecyclerView
        RecyclerView.LayoutManager layoutManagerEbooks = new LinearLayoutManager(getActivity());
        recyclerViewEbooks.setLayoutManager(layoutManagerEbooks);
        // Fixed size tells RecyclerView that adapter updates won't change its own dimensions, so
        // it can skip a full relayout on each notify.
        recyclerViewEbooks.setHasFixedSize(true);
        recyclerViewEbooks.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        recyclerViewEbooks.setAdapter(adapterEbooks);

        //Adiciona evento de click no recyclerview
        recyclerViewEbooks.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewEbooks,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Recupera material da posicao
                        Ebook_Classe ebook = ebooks.get(position);

                        // ShowComprasActivity reads the descr, titulo, foto and comprar extras by
                        // these keys, and loads comprar as the page URL.
                        Intent intent = new Intent(getActivity().getBaseContext(), ShowComprasActivity.class);
                        intent.putExtra("descr", ebook.getDescrEbook());
                        intent.putExtra("titulo", ebook.getTituloEbook());
                        intent.putExtra("preco", ebook.getPrecoEbook());
                        intent.putExtra("foto", ebook.getFotoEbook());
                        intent.putExtra("comprar", ebook.getComprarEbook());
                        Log.i("comprar", "comprar: " + ebook.getComprarEbook());
                        getActivity().startActivity(intent);
                    }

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

    public void comprar( View view ){
        Log.i("teste3", "Teste3");
    }


    public void recuperarEbooks(){

        // orderByChild sorts by each child's tituloEbook value, so the snapshot's children iterate
        // in title order. For example, titles "B" and "A" arrive as A, then B.
        ebookRef = firebaseRef.child("ebooks")
                .orderByChild("tituloEbook");

        // The listener stays attached until onDestroyView and fires once with the current data,
        // then again on every change under "ebooks".
        valueEventListenerEbooks = ebookRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange( DataSnapshot dataSnapshot) {

                        //Limpar lista
                        ebooks.clear();

                        //Listar ebooks
                        for ( DataSnapshot dados: dataSnapshot.getChildren() ){

                            // Firebase maps the child's keys onto Ebook_Classe's bean properties,
                            // so the database field names must match the getter and setter names.
                            Ebook_Classe ebook = dados.getValue(Ebook_Classe.class);
                            ebooks.add( ebook );
                        }

                        // The list is rebuilt from scratch on every change rather than diffed, so
                        // one full redraw follows each update.
                        adapterEbooks.notifyDataSetChanged();

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later onCreateView calls recuperarEbooks again, which adds a fresh listener and
        // overwrites both stored references; the removal here has to happen first.
        ebookRef.removeEventListener(valueEventListenerEbooks);
    }
}
