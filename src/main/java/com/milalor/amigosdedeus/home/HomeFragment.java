/*
 * Builds the home menu, a set of buttons that each lead to one section. Some buttons start a
 * separate activity. Others put a new fragment into the nav_host_fragment container through the
 * parent fragment manager, push that change onto the back stack so the back key returns here, and
 * set a title on the static MainActivity.toolbar. Building the view also writes "SIM" to
 * MainActivity.SAIR, resets the toolbar title and watches the view model's text to restore the
 * home logo. The public static mainTitulo keeps the label last set by two of the buttons after
 * this fragment is gone.
 */
package com.milalor.amigosdedeus.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.AgendarccActivity;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosFragment;
import com.milalor.amigosdedeus.blogluiz.BlogLuizActivity;
import com.milalor.amigosdedeus.compras.ComprasActivity;
import com.milalor.amigosdedeus.doutrina.DoutrinaFragment;
import com.milalor.amigosdedeus.formacoes.FormacoesFragment;
import com.milalor.amigosdedeus.igreja.Igreja2Fragment;
import com.milalor.amigosdedeus.liturgia.LiturgiaFragment;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.pedidos.PedidosFragment;
import com.milalor.amigosdedeus.mensagem.WhatsAppActivity;
import com.milalor.amigosdedeus.mobilizacao.MobilizacaoFragment;
import com.milalor.amigosdedeus.oracoes.OracoesActivity;
import com.milalor.amigosdedeus.papa.PapaActivity;
import com.milalor.amigosdedeus.podcast.PodcastIntercessaoActivity;
import com.milalor.amigosdedeus.praticas.PraticasFragment;
import com.milalor.amigosdedeus.pregacoes.PregacoesFragment;
import com.milalor.amigosdedeus.rcc.RccFragment;
import com.milalor.amigosdedeus.tvCatolica.tvcatolicaFragment;
import com.milalor.amigosdedeus.vaticannews.VaticanNewsActivity;
import com.milalor.amigosdedeus.diarioEspiritual.DiarioEspiritualActivity;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    private Button buttonPapa, buttonAgendaRcc,  buttonIntercessaoProfetica, buttonIgreja, buttonDoutrina, buttonVaticanNews, buttonCompras,
            buttonPregacoes, buttonFormacoes, buttonLiturgia, buttonPraticas, buttonVidaEspiritual, buttonOracoes, buttonRcc,
            buttonMobilizacao
            ,buttonTvCatolica,buttonBlogLuiz, buttonMilAmigos, buttonMensagem ,buttonPedidos;

    /**
     * Each fragment field holds only the instance from its button's latest click; every click
     * builds a new fragment, so nothing carries over between visits.
     */
    private Igreja2Fragment igreja2Fragment;
    private DoutrinaFragment doutrinaFragment;
    private LiturgiaFragment liturgiaFragment;
    private FormacoesFragment formacoesFragment;
    private PregacoesFragment pregacoesFragment;
    private PraticasFragment praticasFragment;
    private OracoesActivity oracoesActivity;
    private RccFragment rccFragment;
    private MobilizacaoFragment mobilizacaoFragment;
    private tvcatolicaFragment TvCatolicaFragment;
    private VaticanNewsActivity vaticanNewsActivity;
    private MilAmigosFragment milamigosFragment;
    private PedidosFragment mensagemFragment;
    /**
     * Static, so it is shared by every HomeFragment instance and kept when the view is rebuilt;
     * only the Papa and Agenda RCC clicks write it, and each click overwrites the previous label.
     */
    public static String mainTitulo;

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewModelProviders.of(this) hands back the same HomeViewModel for this fragment
        // instance, so rebuilding the view after a back-stack return reuses it.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The observer ignores the text it receives and only sets the logo. It is tied to the view
        // lifecycle, so it is dropped when the view is destroyed. When the view is rebuilt after a
        // replaced fragment is popped, the new observer gets the current value, if one is set, and
        // the home logo comes back after screens such as Mil Amigos changed it.
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                MainActivity.toolbar.setLogo(R.drawable.amigosdedeus);
            }
        });

        buttonPapa = root.findViewById(R.id.buttonPapa);
        // This static flag is shared with FormacoesFragment, which writes "NAO", so it holds "SIM"
        // or "NAO" depending on which of the two built its view last.
        MainActivity.SAIR = "SIM";
        // The title is reset on every view build, which undoes the titles the fragment-swap
        // buttons set once the back key returns to this screen.
        MainActivity.toolbar.setTitle("Amigos de Deus");
        buttonPapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startActivity only queues the launch, so the lines after it still run in this
                // fragment before the new screen appears.
                startActivity(new Intent(getActivity(),PapaActivity.class));
                String titulo = "PAPA TÍTULO";
                mainTitulo = titulo;
            }
        });

        buttonAgendaRcc = root.findViewById(R.id.buttonAgendaRcc);
        MainActivity.SAIR = "SIM";
        buttonAgendaRcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(),AgendarccActivity.class));
                // The title goes on the static MainActivity.toolbar. Returning from the started
                // activity does not normally rebuild this view, so "Agenda RCC" stays there until
                // another screen or a view rebuild changes it.
                MainActivity.toolbar.setTitle("Agenda RCC");
                String titulo = "AGENDA RCC";
                mainTitulo = titulo;
            }
        });

        buttonIntercessaoProfetica = root.findViewById(R.id.buttonIntercessaoProfetica);
        MainActivity.SAIR = "SIM";
        buttonIntercessaoProfetica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button sets the toolbar title but leaves mainTitulo unchanged, unlike the
                // two buttons above.
                startActivity(new Intent(getActivity(),PodcastIntercessaoActivity.class));
                MainActivity.toolbar.setTitle("Intercessão Profética");
            }
        });

        buttonIgreja = root.findViewById(R.id.buttonIgreja);
        buttonIgreja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace takes the current fragment out of the container, and
                // addToBackStack(null) records the change without a name. The back key then pops
                // it and recreates this fragment's view, so onCreateView runs again.
                igreja2Fragment = new Igreja2Fragment();
                FragmentTransaction transaction3 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction3.replace(R.id.nav_host_fragment, igreja2Fragment);

                transaction3.addToBackStack(null);

                // commit is asynchronous; the change happens on a later pass of the main thread,
                // so the title set next appears just before the new fragment's view.
                transaction3.commit();
                MainActivity.toolbar.setTitle("Igreja");


            }
        });

        buttonDoutrina = root.findViewById(R.id.buttonDoutrina);
        buttonDoutrina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doutrinaFragment = new DoutrinaFragment();
                FragmentTransaction transaction4 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction4.replace(R.id.nav_host_fragment, doutrinaFragment);

                transaction4.addToBackStack(null);

                transaction4.commit();
                MainActivity.toolbar.setTitle("Doutrina");

            }
        });

        buttonVaticanNews = root.findViewById(R.id.buttonVaticanNews);
        buttonVaticanNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the remaining activity launches change neither the toolbar title nor
                // mainTitulo, so the toolbar keeps whatever was last set there.
                startActivity(new Intent(getActivity(),VaticanNewsActivity.class));
              }
        });

        buttonCompras = root.findViewById(R.id.buttonCompras);
        buttonCompras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),ComprasActivity.class));
            }
        });

        buttonLiturgia = root.findViewById(R.id.buttonLiturgia);
        buttonLiturgia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liturgiaFragment = new LiturgiaFragment();
                FragmentTransaction transaction5 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction5.replace(R.id.nav_host_fragment, liturgiaFragment);
                transaction5.addToBackStack(null);
                transaction5.commit();
                MainActivity.toolbar.setTitle("Liturgia");

            }
        });

        buttonFormacoes = root.findViewById(R.id.buttonFormacoes);
        buttonFormacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once committed, FormacoesFragment's own onCreateView and onStart run: they write
                // "NAO" to SAIR and set its banner logo after this title is already in place.
                formacoesFragment = new FormacoesFragment();
                FragmentTransaction transaction6 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction6.replace(R.id.nav_host_fragment, formacoesFragment);
                transaction6.addToBackStack(null);
                transaction6.commit();
                MainActivity.toolbar.setTitle("Formações");

                // Logs at info level under the tag "Menutst" on every click of this button.
                Log.i("Menutst", "Passou qui menu");
            }
        });

        buttonPregacoes = root.findViewById(R.id.buttonPregacoes);
        buttonPregacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pregacoesFragment = new PregacoesFragment();
                FragmentTransaction transaction7 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction7.replace(R.id.nav_host_fragment, pregacoesFragment);
                transaction7.addToBackStack(null);
                transaction7.commit();
                MainActivity.toolbar.setTitle("Vídeos");

            }
        });

        buttonPraticas = root.findViewById(R.id.buttonPraticas);
        buttonPraticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praticasFragment = new PraticasFragment();
                FragmentTransaction transaction8 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction8.replace(R.id.nav_host_fragment, praticasFragment);
                transaction8.addToBackStack(null);
                transaction8.commit();
                MainActivity.toolbar.setTitle("Práticas Espirituais");


            }
        });

        buttonVidaEspiritual = root.findViewById(R.id.buttonVidaEspiritual);
        buttonVidaEspiritual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),DiarioEspiritualActivity.class));



            }
        });

        buttonOracoes = root.findViewById(R.id.buttonOracoes);
        buttonOracoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OracoesActivity.class);
                startActivity(intent);
            }
        });

        buttonRcc = root.findViewById(R.id.buttonRcc);
        buttonRcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rccFragment = new RccFragment();
                FragmentTransaction transaction1 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction1.replace(R.id.nav_host_fragment, rccFragment);
                transaction1.addToBackStack(null);
                transaction1.commit();
                MainActivity.toolbar.setTitle("RCCBRASIL");
            }
        });

        buttonMobilizacao = root.findViewById(R.id.buttonMobilizacao);
        buttonMobilizacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobilizacaoFragment = new MobilizacaoFragment();
                FragmentTransaction transaction2 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction2.replace(R.id.nav_host_fragment, mobilizacaoFragment);
                transaction2.addToBackStack(null);
                transaction2.commit();
                MainActivity.toolbar.setTitle("Mobilização de Oração");

            }
        });

        buttonTvCatolica = root.findViewById(R.id.buttonTvCatolica);
        buttonTvCatolica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TvCatolicaFragment = new tvcatolicaFragment();
                FragmentTransaction transaction5 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction5.replace(R.id.nav_host_fragment, TvCatolicaFragment);
                transaction5.addToBackStack(null);
                transaction5.commit();
                MainActivity.toolbar.setTitle("TVs Católicas");


            }
        });

        buttonBlogLuiz = root.findViewById(R.id.buttonBlogLuiz);
        buttonBlogLuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent goes through a local variable here, but it acts like the other
                // activity launches: no title, logo or flag changes.
                Intent intent = new Intent(getActivity(), BlogLuizActivity.class);
                startActivity(intent);
            }
        });

        // buttonPedidos opens WhatsAppActivity, while buttonMensagem below shows PedidosFragment
        // under the title "Pedidos de Oração".
        buttonPedidos = root.findViewById(R.id.buttonPedidos);
        buttonPedidos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WhatsAppActivity.class);
                startActivity(intent);
            }
        });

        //Mil Amigos

        buttonMilAmigos = root.findViewById(R.id.buttonMilAmigos);
        buttonMilAmigos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                milamigosFragment = new MilAmigosFragment();
                FragmentTransaction transaction5 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction5.replace(R.id.nav_host_fragment, milamigosFragment);
                transaction5.addToBackStack(null);
                transaction5.commit();
                MainActivity.toolbar.setTitle("Mil Amigos para a RCC");
                // Only this swap changes the logo as well. The new logo stays on the shared
                // toolbar until the home observer or FormacoesFragment.onStart sets another one.
                MainActivity.toolbar.setLogo(R.drawable.logomilamigos);




            }
        });
        // Mensagem

        buttonMensagem = root.findViewById(R.id.buttonMensagem);
        buttonMensagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mensagemFragment = new PedidosFragment();
                FragmentTransaction transaction9 = getParentFragmentManager().beginTransaction();
                //chama o fragmento
                transaction9.replace(R.id.nav_host_fragment, mensagemFragment);
                // As with the other swaps, the back key pops this fragment and brings back the
                // home view with its title reset.
                transaction9.addToBackStack(null);
                transaction9.commit();
                MainActivity.toolbar.setTitle("Pedidos de Oração");

            }
        });


        return root;
    }

}
