/*
 * Friends' home screen: a ViewPager with four fragment tabs built through SmartTabLayout's
 * FragmentPagerItemAdapter. It also keeps a Firebase value listener on "amigosHome" from onCreate
 * to onDestroy, though its callbacks do nothing with the data. On destroy, it restores
 * MainActivity's toolbar title when MainActivity.SAIR is "NÃO".
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.os.Bundle;
import android.widget.EditText;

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

public class MilAmigosHomeActivity extends AppCompatActivity {

    private EditText textTime;
    /**
     * Fixed when the activity is constructed, so onDestroy removes the listener from the same
     * reference it was added to.
     */
    private final DatabaseReference amigosHome = FirebaseDatabase.getInstance().getReference("amigosHome");
    private ValueEventListener valueEventListenerAmigosHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mil_amigos_home);

        ViewPager viewPager = findViewById(R.id.viewAmigosHome);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewPagerTab);
        // Zero elevation removes the shadow under the action bar, above the tab strip.
        this.getSupportActionBar().setElevation(0);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setLogo( R.drawable.logomilamigos);
        this.getSupportActionBar().setDisplayUseLogoEnabled(true);




        valueEventListenerAmigosHome = amigosHome.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        // Each tab's position is its order in this list: "Bônus" is tab 0 and "Contribuicoes" is
        // tab 3.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("Bônus", Ebook_Amigos_Fragment.class)
                        .add("Eventos", Outros_Amigos_Fragment.class)
                        .add("Matérias", Mil_Amigos_Materias_Fragment.class)
                        .add("Contribuicoes", Contribuicoes_Amigos_Fragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        viewPagerTab.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amigosHome.removeEventListener(valueEventListenerAmigosHome);
        // The constant comes first, so a null SAIR yields false instead of throwing.
        if ("NÃO".equals(MainActivity.SAIR)) {
            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }
}
