/*
 * Hosts the RCC agenda screen: a ViewPager with a SmartTabLayout strip showing eleven fragment
 * tabs, titled by the aba strings and starting with RCC-CTA and then RCC-PR. novoEventoRccPr and
 * novoEventoRccCta each take a View, the form used for click handlers. Each re-reads the current
 * user identifier and opens its new-event screen only for one fixed identifier, showing an
 * administrator-only message to anyone else. onDestroy may reset the main screen's toolbar title.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.TituloMain;
import com.milalor.amigosdedeus.main.model.Usuarios;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The public aba fields hold the tab titles; they are all assigned in onCreate before the pager
 * adapter is built.
 */
public class AgendarccActivity extends AppCompatActivity {

    //Instância do Agenda RCC-PR
    public String abaRCCPR;

    //Instância do Agenda RCC-CTA
    public String abaRCCCTA;

    //Instância do Agenda da Coordenação RCCCTA
    public String abaCoord;

    //Instância do Agenda dos Ministérios
    public String abaMin;

    //Instância do Agenda dos Secretários de Setor
    public String abaSecr;

    //Instância do Agenda do Conselho Fiscal
    public String abaFiscal;

    //Instância do Agenda do Núcleo
    public String abaNucleo;

    public String abaEstatuto;

    public String abaRegimento;

    public String abaCartilhaCoord;
    public String abaCartilhaSecre;

    private ViewPager viewAgendaRcc;
    private SmartTabLayout smartTabLayout;



    private FloatingActionButton FloatingActionButton;

    private DatabaseReference oracoes = FirebaseDatabase.getInstance().getReference("oracoes");

    /**
     * Identifier of the current user, refreshed by each handler before it is checked.
     */
    private String idUsuarioUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agendarcc);

        setTitle("Agenda RCC");

        // Zero elevation leaves no shadow between the action bar and the tab strip.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.banner_agendarcc);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        //Instânciar as Abas
        abaRCCPR = "RCC-PR";
        abaRCCCTA = "RCC-CTA";
        abaCoord = "Coordenação";
        abaMin = "Ministérios";
        abaSecr = "Secr. Setor";
        abaFiscal = "Cons. Fiscal";
        abaNucleo = "Núcleo";
        abaCartilhaCoord = "Cartilha Coord";
        abaCartilhaSecre = "Cartilha Secretários";
        abaEstatuto = "Estatuto";
        abaRegimento = "Regimento";

        //configurar Abas
        viewAgendaRcc = findViewById(R.id.viewAgendaRcc);
        smartTabLayout = findViewById(R.id.viewPagerTab);

        //configurar a Toolbar
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("Agenda RCC");

        //configurar as Abas
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(abaRCCCTA, AgendaRccCtaFragment.class)
                .add(abaRCCPR, AgendaRccPrFragment.class)
                .add(abaCoord, CoordenacaoFragment.class)
                .add(abaNucleo, NucleoFragment.class)
                .add(abaMin, MinisteriosFragment.class)
                .add(abaSecr, SecrSetorFragment.class)
                .add(abaFiscal, ConsFiscalFragment.class)
                .add(abaEstatuto, EstatutoFragment.class)
                .add(abaRegimento, RegimentoFragment.class)
                .add(abaCartilhaCoord, CartilhaCoordFragment.class)
                .add(abaCartilhaSecre, CartilhaSecreFragment.class)
                .create()
        );

        // The adapter must be set before the tab strip is bound, because the strip reads titles
        // and count from it.
        viewAgendaRcc.setAdapter(adapter);

        // Binds the tabs to the pager so tapping a tab and swiping pages stay in sync.
        smartTabLayout.setViewPager(viewAgendaRcc);


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (MainActivity.SAIR == "NÃO") {
            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }

    /**
     * Opens the RCC-PR new-event screen only when the current user matches the fixed identifier;
     * otherwise shows a long message.
     */
    public void novoEventoRccPr(View view) {

        //Recuper a IdUsuario
        idUsuarioUsuario = Usuarios.getIdentificadorUsuario();

        // The same fixed identifier is used by the RCC-PR fragment's delete check.
        if (idUsuarioUsuario.equals("bHpjZW04MEBnbWFpbC5jb20=")){
            startActivity(new Intent(getApplicationContext(), NovoEventoRccPrActivity.class));

        }else{
            Toast.makeText(AgendarccActivity.this,
                    "Esta função é exclusiva do Admnistrador",
                    Toast.LENGTH_LONG).show();

        }

    }

    /**
     * The RCC-CTA counterpart of novoEventoRccPr, with the same gate and message.
     */
    public void novoEventoRccCta(View view) {

        //Recuper a IdUsuario
        idUsuarioUsuario = Usuarios.getIdentificadorUsuario();

        if (idUsuarioUsuario.equals("bHpjZW04MEBnbWFpbC5jb20=")){
            startActivity(new Intent(getApplicationContext(), NovoEventoRccCtaActivity.class));

        }else{
            Toast.makeText(AgendarccActivity.this,
                    "Esta função é exclusiva do Admnistrador",
                    Toast.LENGTH_LONG).show();

        }

    }

}
