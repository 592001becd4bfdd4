/*
 * Exercises the liturgy, formation and practice screens reached from home. The menus must start
 * their activities, and the daily liturgy must read today's or a picked day's record from the
 * seeded database. Article screens must hand whole UTF-8 HTML to their WebViews, and the Rosary
 * must step through its beads and mysteries. fromHome, url, load and page wrap reaching a screen
 * and reading what its WebView got; pick drives the calendar's selection listener. The Rosary
 * helpers count lit beads and check each mystery's number, name and image against the tables the
 * static block fills.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.formacoes.CarismasActivity;
import com.milalor.amigosdedeus.formacoes.EscutaProfeticaActivity;
import com.milalor.amigosdedeus.formacoes.GrupoOracaoActivity;
import com.milalor.amigosdedeus.formacoes.SveActivity;
import com.milalor.amigosdedeus.liturgia.AnoLiturgicoActivity;
import com.milalor.amigosdedeus.liturgia.BencaoSantissimoActivity;
import com.milalor.amigosdedeus.liturgia.CantoLiturgicoActivity;
import com.milalor.amigosdedeus.liturgia.DiretorioLiturgicoActivity;
import com.milalor.amigosdedeus.liturgia.LiturgiaDasHorasActivity;
import com.milalor.amigosdedeus.liturgia.LiturgiaDiariaActivity;
import com.milalor.amigosdedeus.liturgia.OracoesEucaristicasActivity;
import com.milalor.amigosdedeus.liturgia.SantosDoDiaActivity;
import com.milalor.amigosdedeus.liturgia.ShowOracoesEucaristicasActivity;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.praticas.BibliaActivity;
import com.milalor.amigosdedeus.praticas.JejumActivity;
import com.milalor.amigosdedeus.praticas.OracaoPessoalActivity;
import com.milalor.amigosdedeus.praticas.PenitenciaActivity;
import com.milalor.amigosdedeus.praticas.RosarioActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LiturgiaTest {

    /** Today's key, made as LiturgiaDiariaActivity makes it. */
    private final String hoje = new SimpleDateFormat("d-MM-yyyy").format(new Date());

    @Before
    public void setUp() throws Exception {
        // Today's record holds HTML: bold reading text and a link for the music, so the screen
        // must render both for the tests to see plain text and a URL span. The fixed day gives
        // pick a second record to switch to; the day after it has none, which one test relies on.
        TestSupport.database("{'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}},"
                + "'LiturgiaDiaria':{"
                + "'" + hoje + "':{'textoLiturgia':'<b>Leitura de hoje</b>',"
                + "'musicaLiturgia':'<a href=\\'https://musica.example/hoje\\'>Canto de hoje</a>'},"
                + "'5-08-2024':{'textoLiturgia':'Leitura do dia 5 de agosto',"
                + "'musicaLiturgia':'<a href=\\'https://musica.example/agosto\\'>Canto de agosto</a>'}}}");
        TestSupport.signIn("maria@example.com");
    }

    @After
    public void tearDown() {
        // Signing out and clearing the property keep neither from carrying over to later tests.
        TestSupport.signIn(null);
        System.clearProperty("firebase.database.file");
    }

    /** Home, then the section button, then the button of the screen: the screen it starts. */
    private static <T extends Activity> T fromHome(int section, int button, Class<T> screen) {
        // Each call starts a fresh home, so several screens in one test each come from their own.
        // The section click shows the fragment whose button is clicked next.
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, section);
        TestSupport.click(home, button);
        return TestSupport.open(home, screen);
    }

    private static String url(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static ShadowWebView.LoadDataWithBaseURL load(Activity screen) {
        // Robolectric records the last loadDataWithBaseURL call. The result is null when the
        // screen never made that call.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    private static String page(Activity screen) {
        return load(screen).data;
    }

    /** Picks a day on the calendar: selects it and lets the widget tell its listener, as a tap does. */
    private static void pick(LiturgiaDiariaActivity screen, CalendarDay day) throws Exception {
        MaterialCalendarView calendar = screen.findViewById(R.id.calendarView);
        // setSelectedDate alone does not notify the listener. The private dispatchOnDateSelected
        // is therefore invoked by reflection with selected set to true, and the idle that follows
        // lets the screen's database read deliver.
        calendar.setSelectedDate(day);
        Method dispatch = MaterialCalendarView.class.getDeclaredMethod("dispatchOnDateSelected", CalendarDay.class, boolean.class);
        dispatch.setAccessible(true);
        dispatch.invoke(calendar, day, true);
        TestSupport.idle();
    }

    @Test
    public void liturgiaMenuOpensItsEightScreens() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonLiturgia);
        Object[][] screens = {
                {R.id.buttonLiturgiaDiaria, LiturgiaDiariaActivity.class},
                {R.id.buttonOracoesEucaristicas, OracoesEucaristicasActivity.class},
                {R.id.buttonAnoLiturgico, AnoLiturgicoActivity.class},
                {R.id.buttonSantos, SantosDoDiaActivity.class},
                {R.id.buttonDiretorioLiturgico, DiretorioLiturgicoActivity.class},
                {R.id.buttonLiturgiaDasHoras, LiturgiaDasHorasActivity.class},
                {R.id.buttonBencaoSantissimo, BencaoSantissimoActivity.class},
                {R.id.buttonCantoLiturgico, CantoLiturgicoActivity.class},
        };
        // Each click must start its activity. The intent is taken off the queue so the next
        // iteration reads the next one.
        for (Object[] screen : screens) {
            TestSupport.click(home, (Integer) screen[0]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void liturgiaDiariaShowsTodayThePickedDayAndResizesTheReading() throws Exception {
        LiturgiaDiariaActivity screen = fromHome(R.id.buttonLiturgia, R.id.buttonLiturgiaDiaria, LiturgiaDiariaActivity.class);
        assertEquals("Liturgia Diária", screen.getTitle().toString());
        TextView leitura = screen.findViewById(R.id.textPrimeiraLeitura);
        TextView musica = screen.findViewById(R.id.textMusica);
        // The record's HTML is rendered: the bold tags are gone from the reading, and the music
        // anchor becomes a URL span whose address getUrls returns.
        assertEquals("Leitura de hoje", leitura.getText().toString());
        assertEquals("Canto de hoje", musica.getText().toString());
        assertEquals("https://musica.example/hoje", musica.getUrls()[0].getURL());

        pick(screen, CalendarDay.from(2024, 7, 5)); // month 0-based: 5 August 2024
        // The picked day replaces both texts with that day's record.
        assertEquals("Leitura do dia 5 de agosto", leitura.getText().toString());
        assertEquals("https://musica.example/agosto", musica.getUrls()[0].getURL());

        // Sizes are compared in sp by dividing the pixel size by scaledDensity. Two taps on the
        // larger button reach 16 sp and one tap on the smaller goes to 15, so the smaller button
        // takes off 1 sp per tap.
        float sp = screen.getResources().getDisplayMetrics().scaledDensity;
        screen.findViewById(R.id.buttonFonteMax).performClick();
        screen.findViewById(R.id.buttonFonteMax).performClick();
        assertEquals(16f, leitura.getTextSize() / sp, 0.01f);
        screen.findViewById(R.id.buttonFonteMin).performClick();
        assertEquals(15f, leitura.getTextSize() / sp, 0.01f);
    }

    @Test
    public void liturgiaDiariaKeepsOneListenerForThePickedDayAndDropsItOnLeaving() throws Exception {
        MainActivity home = TestSupport.startHome();
        // The baseline is taken on home before the liturgy screen exists.
        int before = TestSupport.listeners();
        TestSupport.click(home, R.id.buttonLiturgia);
        TestSupport.click(home, R.id.buttonLiturgiaDiaria);
        // Built from home's started intent through a controller, so the test can destroy it.
        ActivityController<LiturgiaDiariaActivity> screen = Robolectric.buildActivity(
                LiturgiaDiariaActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        pick(screen.get(), CalendarDay.from(2024, 7, 5));
        pick(screen.get(), CalendarDay.from(2024, 7, 6));
        // After the screen opens and two days are picked, the count is exactly one above the
        // baseline. Each new day must replace the previous listener, the first one for today
        // included, rather than add another.
        assertEquals(before + 1, TestSupport.listeners());
        screen.pause().stop().destroy();
        TestSupport.idle();
        // Destroy must remove the last listener too.
        assertEquals(before, TestSupport.listeners());
    }

    @Test
    public void liturgiaDiariaLeavesADayWithoutRecordEmpty() throws Exception {
        LiturgiaDiariaActivity screen = fromHome(R.id.buttonLiturgia, R.id.buttonLiturgiaDiaria, LiturgiaDiariaActivity.class);
        assertEquals("Leitura de hoje", text(screen, R.id.textPrimeiraLeitura));
        pick(screen, CalendarDay.from(2024, 7, 6));
        // No record exists for this day, so both texts must be cleared rather than keep the
        // previous day's.
        assertEquals("", text(screen, R.id.textPrimeiraLeitura));
        assertEquals("", text(screen, R.id.textMusica));
    }

    @Test
    public void oracoesEucaristicasListsFourteenTitlesAndATapOpensThePrayer() {
        OracoesEucaristicasActivity screen = fromHome(R.id.buttonLiturgia, R.id.buttonOracoesEucaristicas, OracoesEucaristicasActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycleOracoesEucaristicas2);
        // Fourteen titles; VI is split into VI-A to VI-D, so positions from 6 on do not map one to
        // one onto Roman numerals.
        String[] titulos = {"I", "II", "III", "IV", "V", "VI-A", "VI-B", "VI-C", "VI-D", "VII", "VIII", "IX", "X", "XI"};
        assertEquals(14, list.getAdapter().getItemCount());
        for (int i = 0; i < titulos.length; i++) {
            assertEquals("Oração Eucarística " + titulos[i], text(list, i, R.id.textTituloOracoeEucaristica));
        }

        // Position 1 holds the II prayer.
        TestSupport.tap(list, 1);
        ShowOracoesEucaristicasActivity prayer = TestSupport.open(screen, ShowOracoesEucaristicasActivity.class);
        assertEquals("Oração Eucarística II", prayer.getTitle().toString());
        // The prayer screen shows the string resource rendered from HTML, compared as the plain
        // text Html.fromHtml yields.
        assertEquals(Html.fromHtml(screen.getString(R.string.oracaoEucaristica2)).toString(), text(prayer, R.id.showOrcaoEucar));
    }

    @Test
    public void liturgiaPagesAndArticles() {
        AnoLiturgicoActivity ano = fromHome(R.id.buttonLiturgia, R.id.buttonAnoLiturgico, AnoLiturgicoActivity.class);
        assertTrue(text(ano, R.id.textAnoLiturgico).startsWith("Organização do ano litúrgico"));
        // The Ano Litúrgico article starts the Santos do Dia screen from its own button, not only
        // from the menu.
        TestSupport.click(ano, R.id.buttonTeste);
        SantosDoDiaActivity santos = TestSupport.open(ano, SantosDoDiaActivity.class);
        assertEquals("http://www.catolicoorante.com.br/santo_do_dia.php", url(santos));

        assertEquals("https://www.ibreviary.com/m2/breviario.php",
                url(fromHome(R.id.buttonLiturgia, R.id.buttonLiturgiaDasHoras, LiturgiaDasHorasActivity.class)));
        DiretorioLiturgicoActivity diretorio = fromHome(R.id.buttonLiturgia, R.id.buttonDiretorioLiturgico, DiretorioLiturgicoActivity.class);
        assertEquals("Diretório Litúrgico", diretorio.getTitle().toString());
        assertEquals("https://amigos-site.example/amigosdedeus/diretorio-liturgico", url(diretorio));
        // The Bênção and Canto screens load HTML data rather than an address, so their content is
        // checked.
        assertTrue(page(fromHome(R.id.buttonLiturgia, R.id.buttonBencaoSantissimo, BencaoSantissimoActivity.class))
                .contains("Bênção do Santíssimo Sacramento</h3>"));
        assertTrue(page(fromHome(R.id.buttonLiturgia, R.id.buttonCantoLiturgico, CantoLiturgicoActivity.class))
                .contains("CANTO E MÚSICA NA LITURGIA"));
    }

    @Test
    public void formacoesOpenTheirPages() {
        // Each row holds a button id, the activity, its title and the address its WebView must
        // load.
        Object[][] screens = {
                {R.id.buttonSVE, SveActivity.class, "SVE", "https://amigos-site.example/amigosdedeus/sve"},
                {R.id.buttonCarismas, CarismasActivity.class, "Carismas", "https://amigos-site.example/amigosdedeus/blog"},
                {R.id.buttonGrupoOracao, GrupoOracaoActivity.class, "Grupo de Oração", "https://amigos-site.example/amigosdedeus/carismas"},
                {R.id.buttonEscutaProfetica, EscutaProfeticaActivity.class, "Escuta Profética", "https://amigos-site.example/amigosdedeus/escuta-profetica"},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = fromHome(R.id.buttonFormacoes, (Integer) s[0], (Class<Activity>) s[1]);
            assertEquals(s[2], screen.getTitle().toString());
            assertEquals(s[3], url(screen).trim()); // Grupo de Oração's address is written with a leading space
        }
    }

    @Test
    public void praticasOpenTheirPagesAndArticles() {
        BibliaActivity biblia = fromHome(R.id.buttonPraticas, R.id.buttonEscrituras, BibliaActivity.class);
        assertEquals("Bíblia Ave-Maria", biblia.getTitle().toString());
        // The Bíblia screen loads an address; the other practice screens below load HTML data.
        assertEquals("http://www.claret.org.br/biblia", url(biblia));
        OracaoPessoalActivity pessoal = fromHome(R.id.buttonPraticas, R.id.buttonOracaoPessoal, OracaoPessoalActivity.class);
        assertTrue(page(pessoal).contains("ORAÇÃO PESSOAL"));
        PenitenciaActivity sacramentos = fromHome(R.id.buttonPraticas, R.id.buttonSacramnetos, PenitenciaActivity.class);
        assertEquals("Sacramento da Reconciliação", sacramentos.getTitle().toString());
        assertTrue(page(sacramentos).contains("RECONCILIAÇÃO"));
        JejumActivity jejum = fromHome(R.id.buttonPraticas, R.id.buttonJejum, JejumActivity.class);
        assertTrue(page(jejum).contains("10. TIPOS DE JEJUM"));
    }

    @Test
    public void articlesReachTheWebViewWholeAsUtf8Html() {
        // The indices matter: the checks at the end read entries 0, 1 and 3.
        Activity[] screens = {
                fromHome(R.id.buttonLiturgia, R.id.buttonCantoLiturgico, CantoLiturgicoActivity.class),
                fromHome(R.id.buttonLiturgia, R.id.buttonBencaoSantissimo, BencaoSantissimoActivity.class),
                fromHome(R.id.buttonPraticas, R.id.buttonOracaoPessoal, OracaoPessoalActivity.class),
                fromHome(R.id.buttonPraticas, R.id.buttonSacramnetos, PenitenciaActivity.class),
                fromHome(R.id.buttonPraticas, R.id.buttonJejum, JejumActivity.class),
                fromHome(R.id.buttonPraticas, R.id.buttonRosario, RosarioActivity.class),
        };
        // loadData would read each page as URL-encoded ASCII: cut at its first '#', '%' escapes
        // decoded, accents garbled. Each must come with its charset and its '#' and '%' kept.
        for (Activity screen : screens) {
            // The class name labels the failure when a screen never called loadDataWithBaseURL.
            assertTrue(screen.getClass().getSimpleName(), load(screen) != null);
            assertEquals("text/html", load(screen).mimeType);
            assertEquals("UTF-8", load(screen).encoding);
            // A closing html tag at the end shows the page arrived whole, not cut short.
            assertTrue(page(screen).trim().endsWith("</html>"));
        }
        // Entries 0 and 1, the Canto and Bênção pages, must keep the '#' in their script colours.
        // Entry 3, Penitência, must keep a percent escape in an image name exactly as written.
        assertTrue(page(screens[0]).contains("style.color ='#ff0000';</script>"));
        assertTrue(page(screens[1]).contains("style.color ='#ff0000';</script>"));
        assertTrue(page(screens[3]).contains("confiss%C3%A3ojes.png"));
    }

    // The Rosário: the day of the week (Calendar.DAY_OF_WEEK, 1 = Sunday) picks the mysteries.
    private static final String[] DIAS = {"Domingo", "Segunda-Feira", "Terça-Feira", "Quarta-Feira",
            "Quinta-Feira", "Sexta-Feira", "Sábado"};
    /**
     * Indexed by DAY_OF_WEEK minus one, from Sunday: Sunday and Wednesday give Glorioso, Monday
     * and Saturday Gososo, Tuesday and Friday Doloroso, and Thursday Luminoso.
     */
    private static final String[] CONJUNTOS = {"Glorioso", "Gososo", "Doloroso", "Glorioso", "Luminoso", "Doloroso", "Gososo"};
    /**
     * Holds each set's five mystery names and drawable ids in order; assertMystery indexes both by
     * mystery number minus one.
     */
    private static final Map<String, String[]> NOMES = new HashMap<>();
    private static final Map<String, int[]> IMAGENS = new HashMap<>();

    static {
        NOMES.put("Glorioso", new String[]{"A Ressurreição do Senhor Jesus", "A Assenção do Senhor Jesus ao Céu",
                "A Vinda do Espírito Santo", "A Assunção de Nossa Senhora ao Céu",
                "A Coroação de Nossa Senhora como Rainha do Céu e da Terra"});
        IMAGENS.put("Glorioso", new int[]{R.drawable.ressurreicao, R.drawable.assencao, R.drawable.vindadoespirito,
                R.drawable.assuncao, R.drawable.coroacaomaria});
        NOMES.put("Gososo", new String[]{"O Anúncio do Anjo Gabriel à Nossa Senhora",
                "A visita de Nossa Senhora à sua prima Santa Isabel", "O Nascimento do Menino Jesus",
                "A apresentação do Menino Jesus no Templo e a purificação de Nossa Senhora",
                "A perda e o encontro do Menino Jesus no Templo"});
        IMAGENS.put("Gososo", new int[]{R.drawable.anunciogabriel, R.drawable.visitaisabel, R.drawable.nascimentojesus,
                R.drawable.apresentacaodejesus, R.drawable.perdaencontrojesus});
        NOMES.put("Doloroso", new String[]{"A agonia do Senhor Jesus no Horto das Oliveiras",
                "A flagelação do Senhor Jesus atado à uma coluna", "O Senhor Jesus coroado de espinhos",
                "O Senhor Jesus carregando a cruz até o Monte Calvário", "A crucifixão e a morte do Senhor Jesus na Cruz"});
        IMAGENS.put("Doloroso", new int[]{R.drawable.hortodasoliveiras, R.drawable.flagelacao, R.drawable.coroadoespinho,
                R.drawable.carregandocruz, R.drawable.crucificacao});
        NOMES.put("Luminoso", new String[]{"O Batismo do Senhor Jesus nas águas do Rio Jordão",
                "O primeiro milagre público de Jesus ocorrido nas Bodas de Canã",
                "O Senhor Jesus anunciando a Boa Nova do Reino ao povo", "A Transfiguração do Senhor Jesus no Monte Tabor",
                "A Instituição da Sagrada Eucaristia"});
        IMAGENS.put("Luminoso", new int[]{R.drawable.batismodosenhor, R.drawable.bodascana, R.drawable.anuncioboanova,
                R.drawable.transfiguracao, R.drawable.instituicaoeucaristia});
    }

    /** Today's set of mysteries, from the day of the week read as RosarioActivity reads it. */
    private static String conjuntoDeHoje() {
        // DAY_OF_WEEK runs 1 to 7 from Sunday, so Sunday gives index 0. The day comes from the
        // test's own clock.
        return CONJUNTOS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static void step(Activity rosario, int button, int times) {
        for (int i = 0; i < times; i++) {
            rosario.findViewById(button).performClick();
        }
    }

    /** How many of the beads (pn1..pn6, av1..av53) are lit. */
    private static int litBeads(Activity rosario) {
        int lit = 0;
        // Names are built from i: 1 to 6 give pn1 to pn6, 7 gives av1, and 59 gives av53. A bead
        // counts as lit only when VISIBLE.
        for (int i = 1; i <= 59; i++) {
            String name = i <= 6 ? "pn" + i : "av" + (i - 6);
            int id = rosario.getResources().getIdentifier(name, "id", rosario.getPackageName());
            lit += rosario.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return lit;
    }

    private static void assertMystery(Activity rosario, String conjunto, int n) {
        // n is 1-based: the number line reads as n followed by the set's name, and the name and
        // image come from the tables at n minus one.
        assertEquals(n + "º Mistério " + conjunto, text(rosario, R.id.textViewMisterioNum));
        assertEquals(NOMES.get(conjunto)[n - 1], text(rosario, R.id.textViewMisterioNome));
        ImageView image = rosario.findViewById(R.id.imgcontemplacao);
        assertEquals(IMAGENS.get(conjunto)[n - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rosarioWalksTodaysMysteriesAndShowsThePrayers() {
        RosarioActivity rosario = fromHome(R.id.buttonPraticas, R.id.buttonRosario, RosarioActivity.class);
        String conjunto = conjuntoDeHoje();
        assertEquals(DIAS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(rosario, R.id.textViewDiaSemana));
        assertEquals("1º Mistério " + conjunto, text(rosario, R.id.textViewMisterioNum));
        // Before any step the prayer text is hidden.
        assertEquals(View.INVISIBLE, rosario.findViewById(R.id.textViewOracoes).getVisibility());

        // Step 1 is the Creio, each later step lights one bead; the Pai Nosso of steps 6, 17, 28, 39
        // and 50 brings the next mystery.
        List<Integer> paiNosso = Arrays.asList(6, 17, 28, 39, 50);
        // After step k, k minus 1 beads are lit: step 6 lights 5 and shows mystery 1, and step 17
        // lights 16 and shows mystery 2. indexOf plus one turns the Pai Nosso step into the
        // mystery number; after step 60 all 59 beads are lit.
        for (int k = 1; k <= 60; k++) {
            step(rosario, R.id.buttonProximo, 1);
            assertEquals(Math.max(0, k - 1), litBeads(rosario));
            if (paiNosso.contains(k)) {
                assertMystery(rosario, conjunto, paiNosso.indexOf(k) + 1);
            }
        }
        assertEquals(View.VISIBLE, rosario.findViewById(R.id.textViewCreio).getVisibility());
        assertEquals(View.VISIBLE, rosario.findViewById(R.id.imgcontemplacao).getVisibility());
        // Anterior puts the beads out one by one and goes back to the mystery before each Pai Nosso.
        for (int k = 60; k >= 8; k--) {
            step(rosario, R.id.buttonAnterior, 1);
            assertEquals(k - 2, litBeads(rosario));
            if (paiNosso.contains(k)) {
                assertMystery(rosario, conjunto, paiNosso.indexOf(k));
            }
        }

        Switch oracoes = rosario.findViewById(R.id.switchOracoes);
        // The switch toggles the prayer text. With six beads lit the prayer shown is the Ave
        // Maria, and a second click hides it again.
        oracoes.performClick();
        assertEquals(View.VISIBLE, rosario.findViewById(R.id.textViewOracoes).getVisibility());
        assertEquals(rosario.getString(R.string.aveMaria), text(rosario, R.id.textViewOracoes));
        oracoes.performClick();
        assertEquals(View.INVISIBLE, rosario.findViewById(R.id.textViewOracoes).getVisibility());
    }

    @Test
    public void rosarioEndsWithTheSalveRainhaAndStartsAgain() {
        RosarioActivity rosario = fromHome(R.id.buttonPraticas, R.id.buttonRosario, RosarioActivity.class);
        String conjunto = conjuntoDeHoje();
        step(rosario, R.id.buttonAnterior, 1); // nothing before the Creio
        // Anterior at the start changes nothing: no bead lit and the Creio still hidden.
        assertEquals(0, litBeads(rosario));
        assertEquals(View.INVISIBLE, rosario.findViewById(R.id.textViewCreio).getVisibility());

        ((Switch) rosario.findViewById(R.id.switchOracoes)).performClick();
        step(rosario, R.id.buttonProximo, 1);
        assertEquals(rosario.getString(R.string.creio), text(rosario, R.id.textViewOracoes));
        step(rosario, R.id.buttonProximo, 1);
        assertEquals(rosario.getString(R.string.paiNosso), text(rosario, R.id.textViewOracoes));
        // Fifty-nine more steps make 61 in all, one past the last bead. The screen ends on the
        // Salve Rainha: its name line, the number line hidden, the Glória followed by the Salve
        // Rainha text, and its image.
        step(rosario, R.id.buttonProximo, 59);
        assertEquals("S A L V E    R A I N H A", text(rosario, R.id.textViewMisterioNome));
        assertEquals(View.INVISIBLE, rosario.findViewById(R.id.textViewMisterioNum).getVisibility());
        assertEquals(rosario.getString(R.string.gloria) + rosario.getString(R.string.salveRainha),
                text(rosario, R.id.textViewOracoes));
        ImageView image = rosario.findViewById(R.id.imgcontemplacao);
        assertEquals(R.drawable.salverainha, shadowOf(image.getDrawable()).getCreatedFromResId());

        step(rosario, R.id.buttonAnterior, 1); // back to the last Ave Maria, its bead still lit
        // Going back shows the number line again, with mystery 5.
        assertEquals(View.VISIBLE, rosario.findViewById(R.id.textViewMisterioNum).getVisibility());
        assertMystery(rosario, conjunto, 5);
        assertEquals(59, litBeads(rosario));

        // From the last Ave Maria, one step returns to the Salve Rainha and the next resets
        // everything: no beads, mystery 1, and the image and the Creio hidden.
        step(rosario, R.id.buttonProximo, 2); // the Salve Rainha again, then the reset
        assertEquals(0, litBeads(rosario));
        assertEquals("1º Mistério " + conjunto, text(rosario, R.id.textViewMisterioNum));
        assertEquals(View.INVISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, rosario.findViewById(R.id.textViewCreio).getVisibility());
        // Six steps after the reset reach the first Pai Nosso again, as step 6 does on a fresh
        // start.
        step(rosario, R.id.buttonProximo, 6);
        assertMystery(rosario, conjunto, 1);
    }
}
