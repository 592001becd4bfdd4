/*
 * Lists the chapters of the coordinator booklet, read live from the Firebase node "CartilhaCoord"
 * sorted by "ordem". A tap opens CartilhaCoordActivity with that chapter's text and title. The
 * listener is registered while the view is being built and removed in onDestroyView, so each view
 * the fragment creates has one active listener that refills the shared list cartilhaCoords.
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
import com.milalor.amigosdedeus.agendarcc.adapter.AdapterCartilhaCoord;
import com.milalor.amigosdedeus.agendarcc.model.CartilhaCoord_classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CartilhaCoordFragment extends Fragment {

    private RecyclerView recyclerViewCartilhaCoord;

    /**
     * Root reference the chapter query is built from.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference usuarioRef;
    /**
     * Kept together with valueEventListenercartilhaCoord so onDestroyView can detach exactly this
     * listener.
     */
    private Query CartilhaCoordRef;
    private ValueEventListener valueEventListenercartilhaCoord;

    private AdapterCartilhaCoord adapterCartilhaCoord;

    /**
     * Same list instance the adapter shows; it is refilled on each snapshot.
     */
    private List<CartilhaCoord_classe> cartilhaCoords = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public CartilhaCoordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Configurações iniciais
        View view = inflater.inflate(R.layout.fragment_cartilha_coord, container, false);

        // Registered before the adapter exists; the snapshot callbacks arrive on the main thread
        // after onCreateView has returned and the adapter has been assigned.
        recuperarcartilhaCoord();

        // Configurar RecyclerView
        recyclerViewCartilhaCoord = view.findViewById(R.id.recyclerCartilhaCoord);

        adapterCartilhaCoord = new AdapterCartilhaCoord(cartilhaCoords, this);

        // Configurar RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCartilhaCoord.setLayoutManager(layoutManager);
        recyclerViewCartilhaCoord.setHasFixedSize(true);
        recyclerViewCartilhaCoord.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewCartilhaCoord.setAdapter(adapterCartilhaCoord);

        // Configurar evento de clique
        recyclerViewCartilhaCoord.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewCartilhaCoord,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // position indexes cartilhaCoords directly, so the list order must
                            // match the rows shown.
                            @Override
                            public void onItemClick(View view, int position) {

                                //Item clicado
                                CartilhaCoord_classe cartilhaCoords1 = cartilhaCoords.get(position);

                                // Recuperar dados para enviar para activity de detalhes
                                Intent i = new Intent(getActivity().getBaseContext(), CartilhaCoordActivity.class);
                                // Keys must match what CartilhaCoordActivity reads.
                                i.putExtra( "texto", cartilhaCoords1.getCartilhaCoordTexto());
                                i.putExtra( "capitulo", cartilhaCoords1.getCartilhaCoordCapitulo());
                                getActivity().startActivity(i);

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            // Long presses do nothing on this list.
                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        return view;

    }

    /**
     * Queries the chapters in "ordem" order and keeps the list in sync with the database until the
     * listener is removed.
     */
    public void recuperarcartilhaCoord(){

        Log.i("teste3", "Teste3: " + cartilhaCoords);

        // orderByChild makes the snapshot's children come in "ordem" order, which is the order of
        // the list.
        CartilhaCoordRef = firebaseRef.child("CartilhaCoord").orderByChild("ordem");

        valueEventListenercartilhaCoord = CartilhaCoordRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first means each snapshot replaces the whole list instead of appending
                // duplicates.
                cartilhaCoords.clear();

                    for (DataSnapshot dados : snapshot.getChildren()){
                        // Each child is mapped onto the model class by field names; unlike the
                        // agenda fragment, the database key is not stored.
                        CartilhaCoord_classe cartilhaCoord = dados.getValue(CartilhaCoord_classe.class);
                        cartilhaCoords.add(cartilhaCoord);
                        Log.i("CartilhaCoordDados", "Dados" + dados);

                    }

                // One full refresh, because every row may have changed.
                adapterCartilhaCoord.notifyDataSetChanged();
            }

            // Read errors are ignored, so the list keeps its last contents.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener when the view is destroyed, pairing with the registration in
        // onCreateView.
        CartilhaCoordRef.removeEventListener(valueEventListenercartilhaCoord);
    }
}
