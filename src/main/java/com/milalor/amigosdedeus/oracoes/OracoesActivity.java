/*
 * Hosts the prayers screen: a ViewPager with six pages, one per prayer category, whose titles are
 * shown by a SmartTabLayout strip. onCreate sets the tab labels, inflates the layout, configures
 * the action bar, attaches a listener to the "oracoes" node and wires the pager adapter to the tab
 * strip. onDestroy removes that listener and, depending on MainActivity.SAIR, puts the app title
 * back on MainActivity's static toolbar.
 */
package com.milalor.amigosdedeus.oracoes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.TituloMain;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class OracoesActivity extends AppCompatActivity {

    private SmartTabLayout smartTabLayout;
    private ViewPager viewOracoes;

    /**
     * Tab labels, assigned in onCreate before the pager items are built from them.
     */
    public String abaMarianas;
    public String abaAnjos;
    public String abaCura;
    public String abaNovenas;
    public String abaAtual;

    /**
     * Reference obtained directly from FirebaseDatabase rather than through
     * ConfiguracaoFirebase_classe. The listener added to it is kept in valueEventListenerOracoes
     * so onDestroy can detach it.
     */
    private DatabaseReference oracoes = FirebaseDatabase.getInstance().getReference("oracoes");
    private ValueEventListener valueEventListenerOracoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        abaMarianas = "Marianas";
        abaAnjos = "Anjos";
        abaCura = "Cura";
        abaNovenas = "Novenas";

        setContentView(R.layout.activity_oracoes);
        //configurar os componentes
        viewOracoes = findViewById(R.id.viewOracoes);

        smartTabLayout = findViewById(R.id.viewPagerTab);
        // Zero elevation removes the action bar's shadow.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("Orações");

        // The returned listener is stored so that exactly this instance can be removed in
        // onDestroy.
        valueEventListenerOracoes = oracoes.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Pages are added in display order, so Novenas is the first page and "Outras" the last.
        // Each entry pairs a title with the fragment class the adapter instantiates for that page.
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(abaNovenas, NovenasFragment.class)
                        .add(abaMarianas, OracaoesMarianasFragment.class)
                        .add(abaCura, OracoesCurasFragment.class)
                        .add(abaAnjos, OracoesAnjosFragment.class)
                        .add("Espírito Santo", OracoesEspiritoSantoFragment.class)
                        .add("Outras", OracoesOutrasFragment.class)
                        .create()
        );

        //configurar adapter
        viewOracoes.setAdapter(fragmentPagerItemAdapter);
        // This runs after setAdapter, so the tab strip can take its page titles from the pager's
        // adapter.
        smartTabLayout.setViewPager(viewOracoes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addValueEventListener call in onCreate, so no callback outlives the
        // activity.
        oracoes.removeEventListener(valueEventListenerOracoes);
        // MainActivity.toolbar is static. When SAIR compares equal to "NÃO", its title is reset to
        // TituloMain.tituloApp().
        if (MainActivity.SAIR == "NÃO") {

            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }
}
