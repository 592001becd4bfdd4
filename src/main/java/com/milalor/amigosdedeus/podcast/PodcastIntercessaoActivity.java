/*
 * Lists intercession teachings from Firebase's ensinos_intercessao node, sorted by title, in a
 * RecyclerView, and opens ShowEnsinoActivity with the tapped item's details. recuperarEnsinos
 * fills the ensinos list that the adapter also holds, so clearing and refilling it and then
 * notifying the adapter redraws the screen. The value listener is kept in a field so onDestroy can
 * detach it.
 */
package com.milalor.amigosdedeus.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.compras.model.Ebook_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;
import com.milalor.amigosdedeus.podcast.adapter.AdapterIntercessao;
import com.milalor.amigosdedeus.podcast.model.Intercessao_Classe;

import java.util.ArrayList;
import java.util.List;

public class PodcastIntercessaoActivity extends AppCompatActivity {

    private Query ensinoRef;
    private DatabaseReference usuarioRef;
    private ValueEventListener valueEventListenerEnsinos;
    private RecyclerView recyclerPodcastIntercessao;
    private AdapterIntercessao adapterIntercessao;
    /**
     * Set at field initialisation, so the database reference exists before onCreate calls
     * recuperarEnsinos.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    /**
     * The one list shared with the adapter; it is changed in place, never replaced, since the
     * adapter keeps reading this same object.
     */
    private List<Intercessao_Classe> ensinos =  new ArrayList<>();
    private Button linkEnsino;
    private Ebook_Classe ensino;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast_intercessao);
        setTitle("Intercessão Profética");
        // Runs before the adapter exists; Firebase delivers results later on the main thread,
        // after onCreate has assigned adapterIntercessao, which onDataChange uses.
        recuperarEnsinos();
        recyclerPodcastIntercessao = findViewById(R.id.recyclerPodcastIntercessao);
        //adapter
        adapterIntercessao =  new AdapterIntercessao(ensinos, this);
        //configurar recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerPodcastIntercessao.setLayoutManager(layoutManager);
        recyclerPodcastIntercessao.setHasFixedSize(true);
        recyclerPodcastIntercessao.setAdapter(adapterIntercessao);
        //evento de clique no recycler
        recyclerPodcastIntercessao.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerPodcastIntercessao, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes the same ensinos list the adapter draws, so the tapped
                        // row maps straight to its item.
                        Intercessao_Classe ensinoSelecionado =ensinos.get(position);
                                    // These keys, descr, titulo, foto and link_ensino, match the
                                    // getStringExtra names in ShowEnsinoActivity, where
                                    // link_ensino becomes the audio source it plays.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("descr", ensinoSelecionado.getDescrEnsino());
                                    bundle.putString("titulo", ensinoSelecionado.getTituloEnsino());
                                    bundle.putString("foto", ensinoSelecionado.getFotoEnsino());
                                    bundle.putString("link_ensino", ensinoSelecionado.getLinkEnsino());
                        Intent intent = new Intent(getBaseContext(), ShowEnsinoActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
                )
        );

    }

    public void recuperarEnsinos(){
        //Recupera os ensinos de intercessão ordenados pelo título
        ensinoRef = firebaseRef.child("ensinos_intercessao")
                .orderByChild("tituloEnsino");
        // The listener stays registered until onDestroy and fires again on every change under
        // ensinos_intercessao, rebuilding the whole list each time.
        valueEventListenerEnsinos = ensinoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list, so removed entries
                // disappear and nothing is added twice.
                ensinos.clear();
                // Children come back in tituloEnsino order from the query; titles B, A, C are
                // listed A, B, C.
                for (DataSnapshot ds : snapshot.getChildren()){
                    // Each child is mapped to Intercessao_Classe by Firebase matching its keys to
                    // the class's properties.
                    Intercessao_Classe intercessao = ds.getValue(Intercessao_Classe.class);
                    ensinos.add(intercessao);
                }
                adapterIntercessao.notifyDataSetChanged();
            }

            @Override

            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the listener would keep the activity reachable and keep updating a
        // list that is no longer shown.
        ensinoRef.removeEventListener(valueEventListenerEnsinos);
    }
}
