/*
 * Lists the items under the database's outross node, sorted by tituloOutros, and opens a detail
 * screen for the tapped item. onCreateView first starts a live query whose callback refills the
 * shared outross list and notifies the adapter. It then builds the RecyclerView and AdapterOutros
 * around that same list. A tap sends the item's fields, including tipoOutros, as extras to
 * ShowComprasActivity, and onDestroyView detaches the listener.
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
import com.milalor.amigosdedeus.compras.adapter.AdapterOutros;
import com.milalor.amigosdedeus.compras.model.Outros_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OutrosFragment extends Fragment {

    private Button comprar;

    private RecyclerView recyclerViewOutros;
    private AdapterOutros adapterOutros;

    /**
     * This list is shared: the database callback replaces its contents and the adapter reads it.
     * It outlives each view, so the adapter from any later onCreateView reads the same list.
     */
    private List<Outros_Classe> outross = new ArrayList<>();

    /**
     * This is the base reference from the app's Firebase helper; the outross query is built as its
     * child.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    private ValueEventListener valueEventListenerOutros;
    /**
     * The query is kept so onDestroyView can detach the listener from the same query object it was
     * added to.
     */
    private Query outrosRef;

    private Outros_Classe outros;



    public OutrosFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_outros, container, false);

        //Recuperar outross
        recuperarOutros();

        //Configurar objetos
        comprar = view.findViewById(R.id.buttonComprar);

        // recuperarOutros ran before adapterOutros is assigned below, while onDataChange calls
        // adapterOutros. This order depends on the first callback arriving after onCreateView has
        // finished.
        recyclerViewOutros = view.findViewById(R.id.recyclerOutros);

        // Configurar adpater
        adapterOutros = new AdapterOutros(outross, OutrosFragment.this);
        //Configurar RecyclerView
        RecyclerView.LayoutManager layoutManagerOutros = new LinearLayoutManager(getActivity());
        recyclerViewOutros.setLayoutManager(layoutManagerOutros);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter reports changes.
        recyclerViewOutros.setHasFixedSize(true);
        recyclerViewOutros.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
        recyclerViewOutros.setAdapter(adapterOutros);

        //Adiciona evento de click no recyclerview
        recyclerViewOutros.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerViewOutros,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Recupera material da posicao
                        Outros_Classe outros = outross.get(position);

                        // The keys match those EbookFragment sends, so ShowComprasActivity handles
                        // both tabs alike; this tab additionally sends tipoOutros.
                        Intent intent = new Intent(getActivity().getBaseContext(), ShowComprasActivity.class);
                        intent.putExtra("descr", outros.getDescrOutros());
                        intent.putExtra("titulo", outros.getTituloOutros());
                        intent.putExtra("preco", outros.getPrecoOutros());
                        intent.putExtra("foto", outros.getFotoOutros());
                        intent.putExtra("comprar", outros.getComprarOutros());
                        intent.putExtra("tipoOutros", outros.getTipoOutros());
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


    public void recuperarOutros(){

        // The node name is outross, with the double s, and children iterate in tituloOutros order.
        // For example, titles "Caneca" and "Agenda" arrive as Agenda, then Caneca.
        outrosRef = firebaseRef.child("outross")
                .orderByChild("tituloOutros");

        // The listener stays attached until onDestroyView and fires once with the current data,
        // then again on every change under "outross".
        valueEventListenerOutros = outrosRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange( DataSnapshot dataSnapshot) {

                        //Limpar lista
                        outross.clear();

                        //Listar outros
                        for ( DataSnapshot dados: dataSnapshot.getChildren() ){

                            // Firebase maps each child's keys onto Outros_Classe's bean
                            // properties, so database field names must match the getter and setter
                            // names.
                            Outros_Classe outros = dados.getValue(Outros_Classe.class);
                            outross.add( outros );
                        }

                        // The list is rebuilt from scratch each time, so the adapter is told that
                        // everything changed.
                        adapterOutros.notifyDataSetChanged();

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
        // A later onCreateView adds a new listener and overwrites outrosRef and
        // valueEventListenerOutros, so this removal must happen before that.
        outrosRef.removeEventListener(valueEventListenerOutros);
    }
}
