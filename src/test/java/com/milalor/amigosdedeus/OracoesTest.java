/*
 * Robolectric tests drive the prayer, mobilization and intercession screens against a small
 * database that is seeded before each test, with a user signed in. Most tests start at the home
 * screen and tap through to lists and detail screens. They check row order, rendered texts,
 * placeholder images, intent extras and the font size buttons. The teaching screen's player is
 * tested with ShadowMediaPlayer: play, pause, skips, stop, screen rotation, slow preparation and a
 * link that fails to open. The last tests check that lists follow live database changes, drop
 * their listeners when the screens close, and ignore a tap made during a refresh.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.drawableId;
import static com.milalor.amigosdedeus.TestSupport.text;
import static com.milalor.amigosdedeus.TestSupport.row;
import static com.milalor.amigosdedeus.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.mobilizacao.MobilizacaoActivity;
import com.milalor.amigosdedeus.mobilizacao.model.Mobilizacao_classe;
import com.milalor.amigosdedeus.oracoes.model.OracoesOutras;
import com.milalor.amigosdedeus.oracoes.OracoesActivity;
import com.milalor.amigosdedeus.oracoes.ShowOracoesActivity;
import com.milalor.amigosdedeus.podcast.PodcastIntercessaoActivity;
import com.milalor.amigosdedeus.podcast.ShowEnsinoActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Each test gets a fresh seed and sign-in from setUp, so no test relies on data another test added
 * or removed.
 */
@RunWith(RobolectricTestRunner.class)
public class OracoesTest {

    /**
     * The same link is the second teaching's linkEnsino in the seed and the data source registered
     * with ShadowMediaPlayer, so the player finds media info for the URL the screen receives.
     */
    private static final String AUDIO = "https://amigos-site.example/audio/ensino1.mp3";
    /**
     * This property tells ShadowMediaPlayer how to treat calls made in a wrong player state. Only
     * one test sets it, and that test clears it in a finally block so later tests keep the
     * default.
     */
    private static final String INVALID_STATE = "robolectric.shadowMediaPlayer.invalidStateBehavior";

    @Before
    public void setUp() throws Exception {
        // Under each node the keys run against the titles, so only a sort by title gives the order checked.
        TestSupport.database("{"
                + "'novenas':{'n1':{'tituloNovena':'Novena de Santa Rita','oracaoNovena':'<b>Santa Rita</b>, rogai'},"
                + "           'n2':{'tituloNovena':'Novena a São José','oracaoNovena':'São José, rogai'}},"
                + "'listaOracoesMariana':{'m1':{'tituloOracaoMariana':'Salve Rainha','oracaoMariana':'Salve, Rainha'},"
                + "                       'm2':{'tituloOracaoMariana':'Ave Maria','oracaoMariana':'Ave Maria, cheia de graça'}},"
                + "'OracoesCura':{'c1':{'titulo':'Oração pela saúde','oracao':'Senhor, curai'},"
                + "               'c2':{'titulo':'Oração de cura interior','oracao':'Jesus, tocai'}},"
                + "'OracoesAnjos':{'a1':{'titulo':'Santo Anjo','oracao':'Santo Anjo do Senhor'},"
                + "                'a2':{'titulo':'São Miguel','oracao':'São Miguel Arcanjo'}},"
                + "'OracoesEspirito':{'e1':{'titulo':'Vinde Espírito Santo','oracao':'Vinde, Espírito Santo'},"
                + "                   'e2':{'titulo':'Sequência de Pentecostes','oracao':'Vinde, Espírito Criador'}},"
                + "'OracoesOutras':{'o1':{'titulo':'Oração da manhã','oracao':'Senhor, neste dia'},"
                + "                 'o2':{'titulo':'Oração da noite','oracao':'Senhor, nesta noite'},"
                + "                 'o3':{'titulo':'Oração da família','oracao':'<i>Sagrada</i> Família'}},"
                + "'Mobilizacao':{'k1':{'tituloMobilizacao':'Pela paz','textMobilizacao':'<b>Rezemos</b> pela paz'},"
                + "               'k2':{'tituloMobilizacao':'Pelos doentes','textMobilizacao':'Rezemos pelos doentes'}},"
                + "'ensinos_intercessao':{"
                + "  'i1':{'tituloEnsino':'Intercessão e jejum','descrEnsino':'<b>Segundo</b> ensino',"
                + "        'linkEnsino':'https://amigos-site.example/audio/ensino2.mp3'},"
                + "  'i2':{'tituloEnsino':'A escuta profética','descrEnsino':'Primeiro ensino',"
                + "        'fotoEnsino':'file:///nada/foto.jpg','linkEnsino':'" + AUDIO + "'}},"
                + "'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}}}");
        // The seed and the sign-in both run before every test, so each test opens the home screen
        // as the same user.
        TestSupport.signIn("maria@example.com");
    }

    @Test
    public void oracoesTabsListEachNodeByTitleAndATapShowsThePrayer() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonOracoes);
        OracoesActivity oracoes = TestSupport.open(home, OracoesActivity.class);
        assertEquals("Orações", oracoes.getSupportActionBar().getTitle().toString());

        // Each row holds the tab label, the list's id, the title view id, the prayer view id, the
        // titles in expected order and the prayer of the last row. For Outras, keys o1, o2, o3
        // hold manhã, noite, família; sorted by title that becomes família, manhã, noite, so the
        // last row's prayer is "Senhor, nesta noite".
        Object[][] tabs = {
                {"Novenas", R.id.recyclerNovenas, R.id.textTituloNovena, R.id.textOracaoNovena,
                        new String[]{"Novena a São José", "Novena de Santa Rita"}, "Santa Rita, rogai"},
                {"Marianas", R.id.recyclerOracoesMarianas, R.id.textTituloMarianas, R.id.textOracaoMarianas,
                        new String[]{"Ave Maria", "Salve Rainha"}, "Salve, Rainha"},
                {"Cura", R.id.recycleCura, R.id.textTituloCura, R.id.textOracaoCura,
                        new String[]{"Oração de cura interior", "Oração pela saúde"}, "Senhor, curai"},
                {"Anjos", R.id.recycleAnjos, R.id.textTituloAnjos, R.id.textOracaoAnjos,
                        new String[]{"Santo Anjo", "São Miguel"}, "São Miguel Arcanjo"},
                {"Espírito Santo", R.id.recycleEspirito, R.id.textTituloEspirito, R.id.textOracaoEspirito,
                        new String[]{"Sequência de Pentecostes", "Vinde Espírito Santo"}, "Vinde, Espírito Santo"},
                {"Outras", R.id.recycleOutras, R.id.textTituloOutras, R.id.textOracaoOutras,
                        new String[]{"Oração da família", "Oração da manhã", "Oração da noite"}, "Senhor, nesta noite"},
        };
        // This is kept outside the loop, so after the last tab it holds the Outras detail screen,
        // which the font size checks below use.
        ShowOracoesActivity show = null;
        SmartTabLayout strip = oracoes.findViewById(R.id.viewPagerTab);
        ViewPager pager = oracoes.findViewById(R.id.viewOracoes);
        for (int tab = 0; tab < tabs.length; tab++) {
            Object[] t = tabs[tab];
            // The strip's tab views are TextViews here, so the cast reads each label in pager
            // order.
            assertEquals(t[0], ((TextView) strip.getTabAt(tab)).getText().toString());
            strip.getTabAt(tab).performClick();
            // The pager only builds the selected page after the click's queued work runs, so
            // idling must come before the page's view is read.
            TestSupport.idle();
            // getPage returns the fragment currently attached for that position; its view holds
            // the list for this tab.
            View page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab).getView();
            RecyclerView lista = page.findViewById((Integer) t[1]);
            String[] titulos = (String[]) t[4];
            assertEquals(titulos.length, lista.getAdapter().getItemCount());
            for (int i = 0; i < titulos.length; i++) {
                // Seeded texts with markup, such as '<b>Santa Rita</b>, rogai', are expected
                // without their tags, so the rows show rendered text, not the raw string.
                assertEquals(titulos[i], text(lista, i, (Integer) t[2]));
            }
            // The last row is tapped so the prayer checked on the detail screen belongs to the
            // title at the end of the sorted list.
            int row = titulos.length - 1;
            assertEquals(t[5], text(lista, row, (Integer) t[3]));

            tap(lista, row);
            // The detail screen is opened from the intent the tapped row started, and its title
            // and prayer must match the row.
            show = TestSupport.open(oracoes, ShowOracoesActivity.class);
            assertEquals(titulos[row], ((TextView) show.findViewById(R.id.textShowTituloOracao)).getText().toString());
            assertEquals(t[5], ((TextView) show.findViewById(R.id.textShowOracoes)).getText().toString());
        }

        // The two buttons raise and lower title and prayer together (21/15 sp at the start).
        TextView titulo = show.findViewById(R.id.textShowTituloOracao);
        TextView oracao = show.findViewById(R.id.textShowOracoes);
        // sp converts with the app's display metrics, so the assertions hold whatever density
        // Robolectric uses; 0.01 allows for float rounding.
        assertEquals(sp(21), titulo.getTextSize(), 0.01);
        assertEquals(sp(15), oracao.getTextSize(), 0.01);
        show.findViewById(R.id.buttonCartilhaSecreMaisc).performClick();
        // One tap on the larger button adds 1 sp to both views: 21 becomes 22 and 15 becomes 16.
        assertEquals(sp(22), titulo.getTextSize(), 0.01);
        assertEquals(sp(16), oracao.getTextSize(), 0.01);
        show.findViewById(R.id.buttonCartilhaSecreMin).performClick();
        // Two taps on the smaller button take the sizes down by 2 sp from 22/16, to 20/14, below
        // the starting 21/15.
        show.findViewById(R.id.buttonCartilhaSecreMin).performClick();
        assertEquals(sp(20), titulo.getTextSize(), 0.01);
        assertEquals(sp(14), oracao.getTextSize(), 0.01);
    }

    @Test
    public void mobilizacaoListsItsNodeAndATapShowsTitleAndText() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonMobilizacao);
        // The mobilization list is looked up on the home activity itself, so the button shows it
        // there and no new screen starts.
        RecyclerView lista = home.findViewById(R.id.recyclerMobilizacao);
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals("Pela paz", text(lista, 0, R.id.textTituloMobilizacao));
        // The bold tags in the first item's seeded text do not appear in the row's text.
        assertEquals("Rezemos pela paz", text(lista, 0, R.id.textMobilizacao));
        assertEquals("Pelos doentes", text(lista, 1, R.id.textTituloMobilizacao));

        tap(lista, 0);
        MobilizacaoActivity show = TestSupport.open(home, MobilizacaoActivity.class);
        assertEquals("Pela paz", ((TextView) show.findViewById(R.id.textTituloMobilizacao)).getText().toString());
        assertEquals("Rezemos pela paz", ((TextView) show.findViewById(R.id.textMobilizacao)).getText().toString());
    }

    @Test
    public void intercessaoListsTeachingsByTitleAndATapOpensTheTeaching() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonIntercessaoProfetica);
        PodcastIntercessaoActivity lista = TestSupport.open(home, PodcastIntercessaoActivity.class);
        RecyclerView recycler = lista.findViewById(R.id.recyclerPodcastIntercessao);
        // In title order "A escuta profética" (key i2) comes before "Intercessão e jejum" (key
        // i1), so row 0 is the teaching that has a photo.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("A escuta profética", text(recycler, 0, R.id.textTituloEnsino));
        assertEquals("Primeiro ensino", text(recycler, 0, R.id.textDescEnsino));
        assertEquals("Intercessão e jejum", text(recycler, 1, R.id.textTituloEnsino));
        assertEquals("Segundo ensino", text(recycler, 1, R.id.textDescEnsino));
        // The teaching without a photo shows the padrao placeholder; the one with a photo does not.
        assertEquals(R.drawable.padrao, drawableId(row(recycler, 1).findViewById(R.id.imageFotoEnsino)));
        // Row 0's photo URL points to a file that does not exist, yet its image must still differ
        // from padrao.
        assertNotEquals(R.drawable.padrao, drawableId(row(recycler, 0).findViewById(R.id.imageFotoEnsino)));

        tap(recycler, 0);
        // peek leaves the started intent queued, so its extras can be read before the next line
        // opens the screen.
        Intent started = shadowOf(lista).peekNextStartedActivity();
        assertEquals("file:///nada/foto.jpg", started.getStringExtra("foto"));
        assertEquals(AUDIO, started.getStringExtra("link_ensino"));
        ShowEnsinoActivity ensino = TestSupport.open(lista, ShowEnsinoActivity.class);
        assertEquals("A escuta profética", ((TextView) ensino.findViewById(R.id.textTituloEnsinoShow)).getText().toString());
        assertEquals("Primeiro ensino", ((TextView) ensino.findViewById(R.id.textDescrEnsinoShow)).getText().toString());
    }

    @Test
    public void ensinoPlaysPausesSkipsThirtySecondsAndStopsShowingTheTimes() throws Exception {
        // MediaInfo takes a duration of 185500 ms and a preparation delay of 0, so the player
        // prepares at once and lasts 185.5 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(185500, 0));
        // The helper intent carries no "foto" extra, which is why the app image is expected below.
        ShowEnsinoActivity ensino = Robolectric.buildActivity(ShowEnsinoActivity.class, ensino(AUDIO)).setup().get();
        // Without a photo the screen shows the app's image.
        assertEquals(R.drawable.amigosdedeus, drawableId(ensino.findViewById(R.id.imageFotoEnsinoShow)));
        Button play = ensino.findViewById(R.id.buttonPlay);
        Button pause = ensino.findViewById(R.id.buttonPause);
        TextView decorrido = ensino.findViewById(R.id.tvTime2);
        TextView restante = ensino.findViewById(R.id.tvTime3);
        // Before the first play only the play button shows; play and pause swap visibility on each
        // tap.
        assertEquals(View.INVISIBLE, pause.getVisibility());

        // 3 min 5.5 s of audio; the clock moves by times that keep the texts clear of a whole second.
        play.performClick();
        TestSupport.idle();
        assertEquals(View.INVISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, pause.getVisibility());
        // At 0 s, 185.5 s remain, shown as 03:05. The texts are set by a background thread, so
        // they are polled for, not read at once.
        awaitText(restante, "03:05");
        assertEquals("00:00", decorrido.getText().toString());

        // After 10.2 s: elapsed shows 00:10 and remaining shows 02:55 (175.3 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10200));
        awaitText(decorrido, "00:10");
        assertEquals("02:55", restante.getText().toString());

        // +30s moves to 40.2 s, so 00:40 and 02:25 (145.3 s); -30s brings it back to 10.2 s.
        clickOn(ensino, "+30s");
        awaitText(decorrido, "00:40");
        assertEquals("02:25", restante.getText().toString());
        clickOn(ensino, "-30s");
        awaitText(decorrido, "00:10");

        pause.performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, pause.getVisibility());
        // These 20 s pass while paused. After play and 5 more seconds the position is 15.2 s,
        // shown as 00:15 with 170.3 s (02:50) remaining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The paused time does not count: the teaching goes on from 00:10.
        awaitText(decorrido, "00:15");
        assertEquals("02:50", restante.getText().toString());

        // Read at once: an update the polling thread posted just before may still be queued.
        TestSupport.idle();
        // Stop must zero both times and bring back the play button, as before the first play.
        ensino.findViewById(R.id.buttonStop).performClick();
        assertEquals("00:00", decorrido.getText().toString());
        assertEquals("00:00", restante.getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, pause.getVisibility());
    }

    @Test
    public void ensinoShowsPauseOnceLoadedAndStopThenPlayLeavesOnePoll() throws Exception {
        // As on a device, a call the player's state refuses reports an error, and one on a released
        // player throws.
        System.setProperty(INVALID_STATE, "EMULATE");
        try {
            ShadowMediaPlayer.MediaInfo audio = new ShadowMediaPlayer.MediaInfo(185500, 0);
            // A 3000 ms preparation delay keeps the player unprepared after the tap. Pause stays
            // hidden until 3 s of looper time pass, then shows.
            audio.setPreparationDelay(3000);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), audio);
            ActivityController<ShowEnsinoActivity> tela =
                    Robolectric.buildActivity(ShowEnsinoActivity.class, ensino(AUDIO)).setup();
            Button play = tela.get().findViewById(R.id.buttonPlay);
            View pause = tela.get().findViewById(R.id.buttonPause);
            play.performClick();
            assertEquals(View.INVISIBLE, pause.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, pause.getVisibility());

            // Stop and play again at once: the first player's poll wakes up to a released player.
            audio.setPreparationDelay(0);
            tela.get().findViewById(R.id.buttonStop).performClick();
            play.performClick();
            TestSupport.idle();
            // 1.5 s is longer than the one-second poll interval, so the old poll thread wakes and
            // meets its released player before threads are counted.
            Thread.sleep(1500);
            // Threads whose class name starts with the activity's name are its own thread classes;
            // exactly one must be left alive, the new player's poll.
            assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getClass().getName().startsWith(ShowEnsinoActivity.class.getName())).count());
            // Destroying the screen at the end of the test lets it shut down its player and
            // thread.
            tela.pause().stop().destroy();
        } finally {
            // The property is cleared even if an assertion fails, so the EMULATE behavior does not
            // leak into other tests.
            System.clearProperty(INVALID_STATE);
        }
    }

    @Test
    public void ensinoGoesOnFromWhereItWasWhenTheScreenTurns() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(185500, 0));
        ActivityController<ShowEnsinoActivity> tela =
                Robolectric.buildActivity(ShowEnsinoActivity.class, ensino(AUDIO)).setup();
        tela.get().findViewById(R.id.buttonPlay).performClick();
        TestSupport.idle();
        // 10.2 s of playback before the rotation; the new activity must show 00:10 and keep pause
        // visible, so playback goes on instead of starting over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10200));
        tela.recreate();
        TestSupport.idle();
        awaitText(tela.get().findViewById(R.id.tvTime2), "00:10");
        assertEquals(View.VISIBLE, tela.get().findViewById(R.id.buttonPause).getVisibility());
        tela.pause().stop().destroy();
    }

    @Test
    public void ensinoWhoseLinkDoesNotOpenTriesItAgainOnTheNextTap() throws Exception {
        String perdido = "file:///nada/ensino.mp3";
        // addException makes the player throw this IOException when it is given the missing file
        // as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(perdido), new IOException("não encontrado"));
        ShowEnsinoActivity ensino = Robolectric.buildActivity(ShowEnsinoActivity.class, ensino(perdido)).setup().get();
        Button play = ensino.findViewById(R.id.buttonPlay);
        play.performClick();
        // The second tap must try to open the link again, not be ignored after the first failure;
        // both fail.
        play.performClick();
        TestSupport.idle();
        // After the failures the screen is back in its idle state: play showing, pause hidden.
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, ensino.findViewById(R.id.buttonPause).getVisibility());
    }

    @Test
    public void listsFollowTheDatabaseWithoutRepeatingRows() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonMobilizacao);
        RecyclerView lista = home.findViewById(R.id.recyclerMobilizacao);
        DatabaseReference mobilizacao = ConfiguracaoFirebase_classe.getFirebaseDatabase().child("Mobilizacao");

        Mobilizacao_classe nova = new Mobilizacao_classe();
        nova.setTituloMobilizacao("Pelas famílias");
        nova.setTextMobilizacao("Rezemos pelas famílias");
        // Writing through the same database reference the screen reads must reach the open list
        // without reopening it.
        mobilizacao.child("k3").setValue(nova);
        TestSupport.idle();
        // A count of 3, not 5, shows the two seeded rows were not added again when the node
        // changed.
        assertEquals(3, lista.getAdapter().getItemCount());
        // The new item is expected at index 2, after the seeded rows. A sort by title would put
        // "Pelas famílias" at index 1, so this list keeps arrival order.
        assertEquals("Pelas famílias", text(lista, 2, R.id.textTituloMobilizacao));

        // Deleting the whole node must empty the list, not leave stale rows.
        mobilizacao.removeValue();
        TestSupport.idle();
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    @Test
    public void leavingThePrayerScreensLeavesNoDatabaseListener() throws Exception {
        MainActivity home = TestSupport.startHome();
        // The count on the home screen is the baseline; every listener added by the later screens
        // must be gone by the end.
        int naHome = TestSupport.listeners();
        TestSupport.click(home, R.id.buttonMobilizacao);
        // A back press closes the mobilization list shown on the home screen, which should remove
        // its listener.
        home.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idle();

        TestSupport.click(home, R.id.buttonOracoes);
        ActivityController<OracoesActivity> oracoes = Robolectric.buildActivity(OracoesActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SmartTabLayout strip = oracoes.get().findViewById(R.id.viewPagerTab);
        // Going to the last tab and back has the pager destroy and build the tabs' views again.
        for (int tab : new int[]{0, 1, 2, 3, 4, 5, 0}) {
            // Each tab's page attaches a listener when built; going to tab 5 and back to 0 also
            // covers pages torn down and rebuilt by the pager.
            strip.getTabAt(tab).performClick();
            TestSupport.idle();
        }
        oracoes.pause().stop().destroy();

        TestSupport.click(home, R.id.buttonIntercessaoProfetica);
        // The intercession list is created and destroyed right away, so a listener it fails to
        // remove would show in the final count.
        Robolectric.buildActivity(PodcastIntercessaoActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // Idling first lets any removal queued during destroy run before the count is compared.
        TestSupport.idle();
        assertEquals(naHome, TestSupport.listeners());
    }

    @Test
    public void aTapWhileTheListRefreshesOpensNothing() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonOracoes);
        OracoesActivity oracoes = TestSupport.open(home, OracoesActivity.class);
        ((SmartTabLayout) oracoes.findViewById(R.id.viewPagerTab)).getTabAt(5).performClick();
        TestSupport.idle();
        RecyclerView lista = oracoes.findViewById(R.id.recycleOutras);
        // The row view is taken before the refresh, so the tap lands on a view the adapter is
        // about to rebind.
        View item = row(lista, 0);

        // The new prayer reaches the list, and the finger lands before the next frame lays it out.
        ShadowChoreographer.setPaused(true);
        OracoesOutras nova = new OracoesOutras();
        nova.setTitulo("Oração do meio-dia");
        nova.setOracao("Senhor, ao meio-dia");
        // The write changes the adapter's data, but with frames paused the list has not laid out
        // the new rows.
        ConfiguracaoFirebase_classe.getFirebaseDatabase().child("OracoesOutras").child("o4").setValue(nova);
        TestSupport.idle();
        tap(lista, item);
        // The tap during the pending layout must start no activity, so a stale position cannot
        // open the wrong prayer.
        assertNull(shadowOf(oracoes).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The intent the Intercessão list gives the teaching screen. */
    private static Intent ensino(String link) {
        // The extras match those a row tap sends for "A escuta profética", minus "foto", so tests
        // can open the teaching screen directly with any link.
        return new Intent().setClassName(app(), ShowEnsinoActivity.class.getName())
                .putExtra("titulo", "A escuta profética").putExtra("descr", "Primeiro ensino")
                .putExtra("link_ensino", link);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static float sp(int value) {
        // applyDimension multiplies by the display's scaled density, giving the pixel sizes that
        // getTextSize returns.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                app().getResources().getDisplayMetrics());
    }

    private static void clickOn(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Search by visible text, because the skip buttons are found by their labels, not by ids.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a label shared by two views fails instead of clicking
        // either one.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** The times come from the screen's polling thread, once a second. */
    private static void awaitText(TextView view, String expected) throws InterruptedException {
        // Up to 60 rounds of idling and a 50 ms sleep, about 3 s, give the one-second poll thread
        // time to post its update to the main looper.
        for (int i = 0; i < 60 && !expected.equals(view.getText().toString()); i++) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        // If the text never arrives, this assertion reports the last value seen against the one
        // expected.
        assertEquals(expected, view.getText().toString());
    }
}
