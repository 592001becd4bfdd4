/*
 * Checks the home screen under Robolectric: its toolbar title, then each home button. Every button
 * must be visible and either start the expected activity or swap in the expected fragment with its
 * toolbar title. Rows of two entries mean an activity, rows of three a fragment plus its title.
 * After each fragment the back stack is popped, and the home fragment and its title must return
 * before the next button is clicked.
 */
package com.milalor.amigosdedeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.agendarcc.AgendarccActivity;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosFragment;
import com.milalor.amigosdedeus.blogluiz.BlogLuizActivity;
import com.milalor.amigosdedeus.compras.ComprasActivity;
import com.milalor.amigosdedeus.diarioEspiritual.DiarioEspiritualActivity;
import com.milalor.amigosdedeus.doutrina.DoutrinaFragment;
import com.milalor.amigosdedeus.formacoes.FormacoesFragment;
import com.milalor.amigosdedeus.home.HomeFragment;
import com.milalor.amigosdedeus.igreja.Igreja2Fragment;
import com.milalor.amigosdedeus.liturgia.LiturgiaFragment;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.mensagem.WhatsAppActivity;
import com.milalor.amigosdedeus.mobilizacao.MobilizacaoFragment;
import com.milalor.amigosdedeus.oracoes.OracoesActivity;
import com.milalor.amigosdedeus.papa.PapaActivity;
import com.milalor.amigosdedeus.pedidos.PedidosFragment;
import com.milalor.amigosdedeus.podcast.PodcastIntercessaoActivity;
import com.milalor.amigosdedeus.praticas.PraticasFragment;
import com.milalor.amigosdedeus.pregacoes.PregacoesFragment;
import com.milalor.amigosdedeus.rcc.RccFragment;
import com.milalor.amigosdedeus.tvCatolica.tvcatolicaFragment;
import com.milalor.amigosdedeus.vaticannews.VaticanNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Only a named user is seeded; this test follows navigation and needs no screen content.
        TestSupport.database("{'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}}}");
        TestSupport.signIn("maria@example.com");
    }

    @Test
    public void homeShowsItsTitleAndEachButtonOpensItsScreen() {
        // Started after sign-in so the home is created with the user in place.
        MainActivity home = TestSupport.startHome();
        assertEquals("Amigos de Deus", MainActivity.toolbar.getTitle().toString());
        // The title is light on the dark bar, as on the screens with an action bar.
        for (int i = 0; i < MainActivity.toolbar.getChildCount(); i++) {
            if (MainActivity.toolbar.getChildAt(i) instanceof TextView) {
                assertEquals(Color.WHITE, ((TextView) MainActivity.toolbar.getChildAt(i)).getCurrentTextColor());
            }
        }

        Object[][] screens = {
                {R.id.buttonPapa, PapaActivity.class},
                {R.id.buttonAgendaRcc, AgendarccActivity.class},
                {R.id.buttonIntercessaoProfetica, PodcastIntercessaoActivity.class},
                {R.id.buttonVaticanNews, VaticanNewsActivity.class},
                {R.id.buttonCompras, ComprasActivity.class},
                {R.id.buttonVidaEspiritual, DiarioEspiritualActivity.class},
                {R.id.buttonOracoes, OracoesActivity.class},
                {R.id.buttonBlogLuiz, BlogLuizActivity.class},
                {R.id.buttonPedidos, WhatsAppActivity.class},
                {R.id.buttonIgreja, Igreja2Fragment.class, "Igreja"},
                {R.id.buttonDoutrina, DoutrinaFragment.class, "Doutrina"},
                {R.id.buttonLiturgia, LiturgiaFragment.class, "Liturgia"},
                {R.id.buttonFormacoes, FormacoesFragment.class, "Formações"},
                {R.id.buttonPregacoes, PregacoesFragment.class, "Vídeos"},
                {R.id.buttonPraticas, PraticasFragment.class, "Práticas Espirituais"},
                {R.id.buttonRcc, RccFragment.class, "RCCBRASIL"},
                {R.id.buttonMobilizacao, MobilizacaoFragment.class, "Mobilização de Oração"},
                {R.id.buttonTvCatolica, tvcatolicaFragment.class, "TVs Católicas"},
                // MilAmigosFragment puts its own title over the one the button sets.
                {R.id.buttonMilAmigos, MilAmigosFragment.class, "Área do Amigo"},
                {R.id.buttonMensagem, PedidosFragment.class, "Pedidos de Oração"},
        };
        // The count guards the table: a row dropped or added changes it from twenty.
        assertEquals(20, screens.length);
        for (Object[] screen : screens) {
            Button button = home.findViewById((Integer) screen[0]);
            assertEquals(View.VISIBLE, button.getVisibility());
            TestSupport.click(home, (Integer) screen[0]);
            // Two entries mean an activity to start; three mean a fragment and the title it sets.
            if (screen.length == 2) {
                // Each start is taken off the queue here, so the next iteration reads only the
                // next button's intent.
                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            } else {
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                // Fragments are compared by exact class, so a subclass would fail.
                assertEquals(screen[1], shown.getClass());
                assertEquals(screen[2], MainActivity.toolbar.getTitle().toString());
                // Popping and idling returns to HomeFragment and must restore the home title.
                // Without that, the next row's title check would read a value left from this
                // fragment.
                home.getSupportFragmentManager().popBackStackImmediate();
                TestSupport.idle();
                assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
                assertEquals("Amigos de Deus", MainActivity.toolbar.getTitle().toString());
            }
        }
    }
}
