/*
 * Builds the shop screen: a ViewPager with two tabs, Ebook and Outros, each backed by its own
 * fragment class, plus a logo in the action bar. A value listener on the compras database node is
 * attached in onCreate. It is detached in onDestroy through the stored listener reference. On
 * destroy the activity may also reset the shared toolbar title of MainActivity, depending on its
 * SAIR flag.
 */
package com.milalor.amigosdedeus.compras;

import android.os.Bundle;

import androidx.annotation.NonNull;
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

public class ComprasActivity extends AppCompatActivity {

    private ViewPager viewCompras;
    private SmartTabLayout smartTabLayout;

    // FIREBASE
    private DatabaseReference compras = FirebaseDatabase.getInstance().getReference("compras");
    /**
     * This is kept so onDestroy removes exactly the listener added in onCreate; otherwise the
     * database would keep calling it after the activity is gone.
     */
    private ValueEventListener valueEventListenerCompras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compras);

        viewCompras = findViewById(R.id.viewCompras);
        smartTabLayout = findViewById(R.id.viewPagerTab);

        // deixar a sombra na tool bar transparente
        getSupportActionBar().setElevation(0);

        //Tornar visivel o BOTÂO SUPORTE IMAGEM APP BARRA
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The logo appears only because home display and logo use are both enabled alongside it.
        getSupportActionBar().setLogo(R.drawable.banner_livraria);
        getSupportActionBar().setDisplayUseLogoEnabled(true);



        // addValueEventListener returns the listener it was given, and that listener is stored for
        // the removal in onDestroy.
        valueEventListenerCompras = compras.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // One page is created per add call, in order, so Ebook is page 0 and Outros is page 1. The
        // adapter instantiates each fragment from its class through the support fragment manager.
        FragmentPagerItemAdapter adapterCompras = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("Ebook", EbookFragment.class)
                        .add("Outros", OutrosFragment.class).create());

        viewCompras.setAdapter(adapterCompras);
        // The tab strip is bound after the pager has its adapter, because it builds its tabs from
        // that adapter's page titles.
        smartTabLayout.setViewPager(viewCompras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including a configuration change, and pairs with the fresh
        // listener that each onCreate adds.
        compras.removeEventListener(valueEventListenerCompras);
        // The title is restored only when SAIR and the literal "NÃO" compare equal with ==, which
        // for strings tests reference identity.
        if (MainActivity.SAIR == "NÃO") {
            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }
}
