/*
 * Builds the screen that lists the eucharistic prayers and opens one for reading when it is
 * tapped. onCreate fills the list field from string resources through criarOracoesEucaristicas and
 * hands that same list object to AdapterOracoesEucaristicas. It then wires a touch listener that
 * turns a tap at a position into an Intent for ShowOracoesEucaristicasActivity. The adapter and
 * the click handler read one shared list, so a tapped position maps to the prayer drawn in that
 * row. The list must be filled before setAdapter, because nothing here notifies the adapter of
 * later changes.
 */
package com.milalor.amigosdedeus.liturgia;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.liturgia.adapter.AdapterOracoesEucaristicas;
import com.milalor.amigosdedeus.liturgia.model.OracoesEucaristicas_Classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OracoesEucaristicasActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the layout; the click listener also needs it to find which row was
     * touched.
     */
    private RecyclerView recyclerViewOracoesEucaristicas;
    /**
     * Shared by the adapter and the click handler. Only criarOracoesEucaristicas fills it, and
     * that method appends, so each call adds another copy of the 14 entries.
     */
    private List<OracoesEucaristicas_Classe> listaOracoesEucaristica = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oracoes_eucaristicas);
        setTitle("Orações Eucarísticas");
        //Configurações iniciais
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Configurar recycler view
        recyclerViewOracoesEucaristicas = findViewById(R.id.recycleOracoesEucaristicas2);

        // Runs before the adapter is created, so the first layout pass already sees all 14
        // prayers; calling it again later would append duplicates without refreshing the list.
        criarOracoesEucaristicas();

        //configurando um adapter
        AdapterOracoesEucaristicas adapter = new AdapterOracoesEucaristicas(listaOracoesEucaristica);

        //Configurar  recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerViewOracoesEucaristicas.setLayoutManager(layoutManager);
        // Allowed because the list no longer changes once onCreate ends, so content changes never
        // resize the RecyclerView.
        recyclerViewOracoesEucaristicas.setHasFixedSize(true);

        //divider padrão
        recyclerViewOracoesEucaristicas.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        //ADAPTER
        recyclerViewOracoesEucaristicas.setAdapter(adapter);

        //listener juntando o recycler e os eventos de toque da tela
        recyclerViewOracoesEucaristicas.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerViewOracoesEucaristicas, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position is the RecyclerView row, which equals the index in this list
                        // because the adapter binds row n from element n; tapping the third row,
                        // for example, opens "Oração Eucarística III".
                        OracoesEucaristicas_Classe oracaoEuca = listaOracoesEucaristica.get(position);

                        Intent i = new Intent(getApplicationContext(), ShowOracoesEucaristicasActivity.class);
                        // The keys "oracao" and "titulo" must match the ones
                        // ShowOracoesEucaristicasActivity reads; the body is sent as the raw
                        // resource text and rendered there.
                        i.putExtra("oracao", oracaoEuca.getOracaoEuca());
                        i.putExtra("titulo", oracaoEuca.getTituloOraEuca());

                        startActivity(i);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })
        );

    }
    public void criarOracoesEucaristicas() {
        Resources res = getResources();

        String oracaoEucaristica1 = res.getString(R.string.oracaoEucaristica1);
        String oracaoEucaristica2 = res.getString(R.string.oracaoEucaristica2);
        String oracaoEucaristica3 = res.getString(R.string.oracaoEucaristica3);
        String oracaoEucaristica4 = res.getString(R.string.oracaoEucaristica4);
        String oracaoEucaristica5 = res.getString(R.string.oracaoEucaristica5);
        String oracaoEucaristica6A = res.getString(R.string.oracaoEucaristica6A);
        String oracaoEucaristica6B = res.getString(R.string.oracaoEucaristica6B);
        String oracaoEucaristica6C = res.getString(R.string.oracaoEucaristica6C);
        String oracaoEucaristica6D = res.getString(R.string.oracaoEucaristica6D);
        String oracaoEucaristica7 = res.getString(R.string.oracaoEucaristica7);
        String oracaoEucaristica8 = res.getString(R.string.oracaoEucaristica8);
        String oracaoEucaristica9 = res.getString(R.string.oracaoEucaristica9);
        String oracaoEucaristica10 = res.getString(R.string.oracaoEucaristica10);
        String oracaoEucaristica11 = res.getString(R.string.oracaoEucaristica11);

        // Each entry pairs a fixed title with its body; the insertion order below is the on-screen
        // order and so also the position the click handler uses.
        OracoesEucaristicas_Classe eucaristica1 = new OracoesEucaristicas_Classe("Oração Eucarística I", oracaoEucaristica1);
        listaOracoesEucaristica.add(eucaristica1);

        OracoesEucaristicas_Classe eucaristica2 = new OracoesEucaristicas_Classe("Oração Eucarística II", oracaoEucaristica2);
        listaOracoesEucaristica.add(eucaristica2);

        OracoesEucaristicas_Classe eucaristica3 = new OracoesEucaristicas_Classe("Oração Eucarística III", oracaoEucaristica3);
        listaOracoesEucaristica.add(eucaristica3);

        OracoesEucaristicas_Classe eucaristica4 = new OracoesEucaristicas_Classe("Oração Eucarística IV", oracaoEucaristica4);
        listaOracoesEucaristica.add(eucaristica4);

        OracoesEucaristicas_Classe eucaristica5 = new OracoesEucaristicas_Classe("Oração Eucarística V", oracaoEucaristica5);
        listaOracoesEucaristica.add(eucaristica5);

        OracoesEucaristicas_Classe eucaristica6A = new OracoesEucaristicas_Classe("Oração Eucarística VI-A", oracaoEucaristica6A);
        listaOracoesEucaristica.add(eucaristica6A);

        OracoesEucaristicas_Classe eucaristica6B = new OracoesEucaristicas_Classe("Oração Eucarística VI-B", oracaoEucaristica6B);
        listaOracoesEucaristica.add(eucaristica6B);

        OracoesEucaristicas_Classe eucaristica6C = new OracoesEucaristicas_Classe("Oração Eucarística VI-C", oracaoEucaristica6C);
        listaOracoesEucaristica.add(eucaristica6C);

        OracoesEucaristicas_Classe eucaristica6D = new OracoesEucaristicas_Classe("Oração Eucarística VI-D", oracaoEucaristica6D);
        listaOracoesEucaristica.add(eucaristica6D);

        OracoesEucaristicas_Classe eucaristica7 = new OracoesEucaristicas_Classe("Oração Eucarística VII", oracaoEucaristica7);
        listaOracoesEucaristica.add(eucaristica7);

        OracoesEucaristicas_Classe eucaristica8 = new OracoesEucaristicas_Classe("Oração Eucarística VIII", oracaoEucaristica8);
        listaOracoesEucaristica.add(eucaristica8);

        OracoesEucaristicas_Classe eucaristica9 = new OracoesEucaristicas_Classe("Oração Eucarística IX", oracaoEucaristica9);
        listaOracoesEucaristica.add(eucaristica9);

        OracoesEucaristicas_Classe eucaristica10 = new OracoesEucaristicas_Classe("Oração Eucarística X", oracaoEucaristica10);
        listaOracoesEucaristica.add(eucaristica10);

        OracoesEucaristicas_Classe eucaristica11 = new OracoesEucaristicas_Classe("Oração Eucarística XI", oracaoEucaristica11);
        listaOracoesEucaristica.add(eucaristica11);

    }

}
