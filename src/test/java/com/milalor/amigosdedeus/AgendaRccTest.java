/*
 * Robolectric tests drive the RCC agenda screens against a database file seeded in setUp, with a
 * user signed in through TestSupport. They open AgendarccActivity from the home screen, switch
 * ViewPager tabs, move calendars, tap and swipe list rows, and check the texts shown, the
 * activities started, the toasts, and what the app writes back to that file. Dates are built from
 * today's month and the next one, so the seeded events always fall in the months the calendars
 * show. tearDown signs out and clears the firebase.database.file property so that state does not
 * carry into the next test.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.column;
import static com.milalor.amigosdedeus.TestSupport.firstOf;
import static com.milalor.amigosdedeus.TestSupport.layout;
import static com.milalor.amigosdedeus.TestSupport.row;
import static com.milalor.amigosdedeus.TestSupport.save;
import static com.milalor.amigosdedeus.TestSupport.tap;
import static com.milalor.amigosdedeus.TestSupport.text;
import static com.milalor.amigosdedeus.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.amigosdedeus.agendarcc.AgendarccActivity;
import com.milalor.amigosdedeus.agendarcc.CartilhaCoordActivity;
import com.milalor.amigosdedeus.agendarcc.CartilhaSecreActivity;
import com.milalor.amigosdedeus.agendarcc.CoordenacaoRccCtaActivity;
import com.milalor.amigosdedeus.agendarcc.EstatutoActivity;
import com.milalor.amigosdedeus.agendarcc.MinisteriosRccCtaActivity;
import com.milalor.amigosdedeus.agendarcc.NovoEventoRccCtaActivity;
import com.milalor.amigosdedeus.agendarcc.NovoEventoRccPrActivity;
import com.milalor.amigosdedeus.agendarcc.RegimentoActivity;
import com.milalor.amigosdedeus.agendarcc.SecretariosRccCtaActivity;
import com.milalor.amigosdedeus.agendarcc.ShowAgendaRccActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/**
 * Robolectric runs the real activities and fragments on the JVM; the main looper only advances
 * when a test idles it, which is why TestSupport.idle follows most actions.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaRccTest {

    // Tab positions in AgendarccActivity.
    private static final int CTA = 0, PR = 1, COORD = 2, NUCLEO = 3, MIN = 4, SECR = 5, FISCAL = 6,
            ESTATUTO = 7, REGIMENTO = 8, CART_COORD = 9, CART_SECRE = 10;

    // The calendar opens on today's month; the code keys it "MMyyyy".
    private final Calendar hoje = Calendar.getInstance();
    /**
     * Month as a two-digit month, a slash and a four-digit year. Seeded dates are a day, a slash
     * and this value, and mesAno, with the slash removed, is the month key under agendarccpr and
     * agendarcccta.
     */
    private final String mes = new SimpleDateFormat("MM/yyyy").format(hoje.getTime());
    private final String mesAno = mes.replace("/", "");
    /**
     * Next month's forms are filled in setUp from a clone of hoje, so hoje itself is never moved.
     */
    private String proximoMes;
    private String proximoMesAno;
    private File banco;

    @Before
    public void setUp() throws Exception {
        Calendar proximo = (Calendar) hoje.clone();
        proximo.set(Calendar.DAY_OF_MONTH, 1);
        proximo.add(Calendar.MONTH, 1);
        proximoMes = new SimpleDateFormat("MM/yyyy").format(proximo.getTime());
        proximoMesAno = proximoMes.replace("/", "");
        // Seed contents: one usuarios record, two PR events this month stored with Retiro (20th)
        // under key a before Cenáculo (5th) under b, one PR and one CTA event next month, and one
        // CTA event this month. The contact and document nodes give ordem values that run against
        // key order, so the tests can tell sorting by ordem from sorting by key. The obs and
        // estatutoTexto values carry HTML tags, which the detail screens are expected to show with
        // the tags removed.
        banco = TestSupport.database("{"
                + "'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}},"
                + "'agendarccpr':{'" + mesAno + "':{"
                + "  'a':{'evento':'Retiro','datainicio':'20/" + mes + "','datafim':'22/" + mes + "','local':'Chácara','obs':'Levar <b>Bíblia</b>'},"
                + "  'b':{'evento':'Cenáculo','datainicio':'05/" + mes + "','datafim':'05/" + mes + "','local':'Catedral','obs':'Aberto'}},"
                + " '" + proximoMesAno + "':{'c':{'evento':'Assembleia','datainicio':'10/" + proximoMes + "','datafim':'11/" + proximoMes + "','local':'Ginásio','obs':'-'}}},"
                + "'agendarcccta':{'" + mesAno + "':{"
                + "  'a':{'evento':'Louvor','datainicio':'12/" + mes + "','datafim':'12/" + mes + "','local':'Paróquia','obs':'Às 19h'}},"
                + " '" + proximoMesAno + "':{'c':{'evento':'Seminário','datainicio':'03/" + proximoMes + "','datafim':'04/" + proximoMes + "','local':'Salão','obs':'-'}}},"
                + "'Coordenacao':{"
                + "  'x':{'ordem':2,'coordenacaoNome':'João','coordenacaoNomeMin':'Tesoureiro','coordenacaoCelular':'(41)2222-2222','coordenacaoEmail':'joao@example.com','coordenacaoFoto':'https://img.example/joao.png'},"
                + "  'y':{'ordem':1,'coordenacaoNome':'Ana','coordenacaoNomeMin':'Coordenadora','coordenacaoCelular':'(41)1111-1111','coordenacaoEmail':'ana@example.com'}},"
                + "'Nucleo':{'x':{'ordem':1,'nucleoNome':'Paulo','nucleoNomeMin':'Núcleo Norte','nucleoCelular':'(41)3333-3333','nucleoEmail':'paulo@example.com'}},"
                + "'Ministerios':{"
                + "  'x':{'ordem':2,'ministeriosNome':'Rita','ministeriosNomeMin':'LITURGIA','ministeriosCelular':'(41)5555-5555','ministeriosEmail':'rita@example.com'},"
                + "  'y':{'ordem':1,'ministeriosNome':'Lia','ministeriosNomeMin':'Ministério Jovem','ministeriosCelular':'(41)4444-4444','ministeriosEmail':'lia@example.com'},"
                + "  'z':{'ordem':3,'ministeriosNome':'Davi','ministeriosNomeMin':'Ministério de Oração por Cura e Libertação','ministeriosCelular':'(41)8888-8888','ministeriosEmail':'davi@example.com'}},"
                + "'Secretarios':{'x':{'ordem':1,'secretariosNome':'Marta','secretariosNomeMin':'Setor Sul','secretariosCelular':'(41)6666-6666','secretariosEmail':'marta@example.com'}},"
                + "'Fiscal':{'x':{'ordem':1,'fiscalNome':'Pedro','fiscalNomeMin':'Conselheiro','fiscalCelular':'(41)7777-7777','fiscalEmail':'pedro@example.com'}},"
                + "'Estatuto':{'x':{'ordem':2,'estatutoCapitulo':'Capítulo II','estatutoTexto':'Dos membros'},"
                + "            'y':{'ordem':1,'estatutoCapitulo':'Capítulo I','estatutoTexto':'Da <i>natureza</i>'}},"
                + "'Regimento':{'x':{'ordem':1,'regimentoCapitulo':'Título I','regimentoTexto':'Do regimento'}},"
                + "'CartilhaCoord':{'x':{'ordem':1,'cartilhaCoordCapitulo':'Parte 1','cartilhaCoordTexto':'O coordenador'}},"
                + "'CartilhaSecre':{'x':{'ordem':1,'cartilhaSecreCapitulo':'Parte A','cartilhaSecreTexto':'O secretário'}}"
                + "}");
        // Every test runs signed in as this user, who is not the administrator; tearDown passes
        // null to sign out.
        TestSupport.signIn("maria@example.com");
    }

    @After
    public void tearDown() {
        TestSupport.signIn(null);
        // The property points the app's database at this test's file, so it is cleared to keep
        // later tests from reading it.
        System.clearProperty("firebase.database.file");
    }

    // ---- jobs ----

    @Test
    public void rccPrAgendaListsTheMonthByStartDateAndOpensAnEvent() {
        AgendarccActivity agenda = openAgenda();
        RecyclerView lista = tab(agenda, PR).getView().findViewById(R.id.recyclerAgendaRccPr);
        // Keys give Retiro then Cenáculo, but the list reads Cenáculo, Retiro, so it is sorted by
        // start day, 05 before 20; row 1 is therefore Retiro.
        assertEquals(List.of("Cenáculo", "Retiro"), column(lista, R.id.textEventoAgendaRcc));
        assertEquals("20/" + mes, text(row(lista, 1), R.id.textDataInicioAgendaRcc));
        assertEquals("22/" + mes, text(row(lista, 1), R.id.textDataFimAgendaRcc));
        assertEquals("Chácara", text(row(lista, 1), R.id.textLocalAgendaRcc));

        // Tapping Retiro must open ShowAgendaRccActivity with all its fields; its obs "Levar
        // <b>Bíblia</b>" is expected as "Levar Bíblia", with the tags rendered away.
        tap(lista, 1);
        ShowAgendaRccActivity show = TestSupport.open(agenda, ShowAgendaRccActivity.class);
        assertEquals("Retiro", text(show, R.id.textShowEvento));
        assertEquals("20/" + mes, text(show, R.id.textShowDataInicio));
        assertEquals("22/" + mes, text(show, R.id.textShowDataFim));
        assertEquals("Chácara", text(show, R.id.textShowLocal));
        assertEquals("Levar Bíblia", text(show, R.id.textShowObs));

        // goToNext moves the PR calendar one month ahead and idle lets the database callback run;
        // the same RecyclerView instance must now list only next month's Assembleia.
        calendar(tab(agenda, PR)).goToNext();
        TestSupport.idle();
        assertEquals(List.of("Assembleia"), column(lista, R.id.textEventoAgendaRcc));
    }

    @Test
    public void rccCtaAgendaListsTheMonthAndOpensAnEvent() {
        AgendarccActivity agenda = openAgenda();
        // Position 0 in the pager adapter is titled RCC-CTA, matching the CTA constant.
        assertEquals("RCC-CTA", agenda.<ViewPager>findViewById(R.id.viewAgendaRcc).getAdapter().getPageTitle(CTA));
        RecyclerView lista = tab(agenda, CTA).getView().findViewById(R.id.recyclerAgendaRccCta);
        assertEquals(List.of("Louvor"), column(lista, R.id.textEventoAgendaRcc));
        assertEquals("Paróquia", text(row(lista, 0), R.id.textLocalAgendaRcc));

        tap(lista, 0);
        ShowAgendaRccActivity show = TestSupport.open(agenda, ShowAgendaRccActivity.class);
        assertEquals("Louvor", text(show, R.id.textShowEvento));
        assertEquals("12/" + mes, text(show, R.id.textShowDataInicio));
        assertEquals("Às 19h", text(show, R.id.textShowObs));

        // Moving the CTA calendar one month ahead must replace Louvor with next month's Seminário
        // in the same list.
        calendar(tab(agenda, CTA)).goToNext();
        TestSupport.idle();
        assertEquals(List.of("Seminário"), column(lista, R.id.textEventoAgendaRcc));
    }

    @Test
    public void newEventFormsSaveUnderTheStartMonthAndTheAgendaListsThem() throws Exception {
        // setup() runs the activity through create, start, resume and visible, so the form's
        // fields are on screen before text is typed.
        NovoEventoRccPrActivity pr = Robolectric.buildActivity(NovoEventoRccPrActivity.class).setup().get();
        type(pr, R.id.editEventoRccPr, "Vigília");
        type(pr, R.id.editDataInicioRccPr, "15/" + mes);
        type(pr, R.id.editDataFimRccPr, "16/" + mes);
        type(pr, R.id.editLocalRccPr, "Santuário");
        type(pr, R.id.editObsRccPr, "Noite toda");
        // save triggers the form's save action; isFinishing shows that the form accepted the input
        // and closed.
        save(pr);
        assertTrue(pr.isFinishing());

        NovoEventoRccCtaActivity cta = Robolectric.buildActivity(NovoEventoRccCtaActivity.class).setup().get();
        type(cta, R.id.editEventoRccCta, "Missa");
        // The CTA form gets only an event name and a start date and still saves, while the PR form
        // holding only a location is refused in the empty-form test below.
        type(cta, R.id.editDataInicioRccCta, "01/" + proximoMes);
        save(cta);
        assertTrue(cta.isFinishing());

        // Events are filed under the month of their start date as MMyyyy. The PR event joins this
        // month's two seeded ones, giving 3, and the CTA event, starting on the 1st of next month,
        // lands under next month's key.
        JsonObject salvo = stored("agendarccpr", mesAno);
        assertEquals(3, salvo.size());
        // This substring check only passes when evento, local and obs are written next to each
        // other in that order in the saved file.
        assertTrue(salvo.toString().contains("\"evento\":\"Vigília\",\"local\":\"Santuário\",\"obs\":\"Noite toda\""));
        assertTrue(stored("agendarcccta", proximoMesAno).toString().contains("\"datainicio\":\"01/" + proximoMes + "\""));

        AgendarccActivity agenda = openAgenda();
        RecyclerView lista = tab(agenda, PR).getView().findViewById(R.id.recyclerAgendaRccPr);
        // Vigília, starting on the 15th, sorts between Cenáculo (5th) and Retiro (20th).
        assertEquals(List.of("Cenáculo", "Vigília", "Retiro"), column(lista, R.id.textEventoAgendaRcc));
        RecyclerView listaCta = tab(agenda, CTA).getView().findViewById(R.id.recyclerAgendaRccCta);
        calendar(tab(agenda, CTA)).goToNext();
        TestSupport.idle();
        // Next month's CTA list puts Missa on the 1st before the seeded Seminário on the 3rd.
        assertEquals(List.of("Missa", "Seminário"), column(listaCta, R.id.textEventoAgendaRcc));
    }

    @Test
    public void contactTabsListTheirNodeByOrdem() {
        AgendarccActivity agenda = openAgenda();
        // Coordenacao keys are x (ordem 2, João) and y (ordem 1, Ana); Ana listed first shows the
        // tab sorts by ordem.
        RecyclerView coord = list(agenda, COORD, R.id.recyclerCoordenacao);
        assertEquals(List.of("Ana", "João"), column(coord, R.id.textCoordenacaoNomeCoord));
        assertEquals("Coordenadora", text(row(coord, 0), R.id.textCoordenacaoNomeMin));
        assertEquals("(41)1111-1111", text(row(coord, 0), R.id.textCoordenacaoCelular));
        assertEquals("ana@example.com", text(row(coord, 0), R.id.textCoordenacaoEmail));
        // Ana has no coordenacaoFoto, so her row must show the padrao drawable;
        // getCreatedFromResId reports which resource the drawable was made from.
        assertEquals(R.drawable.padrao, shadowOf(((ImageView) row(coord, 0).findViewById(R.id.imageCoordenacaoFoto)).getDrawable()).getCreatedFromResId());

        // Each row holds NomeMin, Nome, Celular and Email for the first item of one tab. The
        // matching row of ids holds the tab position, its RecyclerView id, then the four TextView
        // ids in the same order, so tabs[t][c] is checked against ids[t][c + 2]. For example, t =
        // 1, c = 0 checks "Ministério Jovem" in textMinisteriosNomeMin.
        String[][] tabs = {
                {"Núcleo Norte", "Paulo", "(41)3333-3333", "paulo@example.com"},
                {"Ministério Jovem", "Lia", "(41)4444-4444", "lia@example.com"},
                {"Setor Sul", "Marta", "(41)6666-6666", "marta@example.com"},
                {"Conselheiro", "Pedro", "(41)7777-7777", "pedro@example.com"}};
        int[][] ids = {
                {NUCLEO, R.id.recyclerNucleo, R.id.textNucleoNomeMin, R.id.textNucleoNomeCoord, R.id.textNucleoCelular, R.id.textNucleoEmail},
                {MIN, R.id.recyclerMinisterios, R.id.textMinisteriosNomeMin, R.id.textMinisteriosNomeCoord, R.id.textMinisteriosCelular, R.id.textMinisteriosEmail},
                {SECR, R.id.recyclerSecretarios, R.id.textSecretariosNomeMin, R.id.textSecretariosNomeCoord, R.id.textSecretariosCelular, R.id.textSecretariosEmail},
                {FISCAL, R.id.recyclerFiscal, R.id.textFiscalNomeMin, R.id.textFiscalNomeCoord, R.id.textFiscalCelular, R.id.textFiscalEmail}};
        for (int t = 0; t < tabs.length; t++) {
            View primeira = row(list(agenda, ids[t][0], ids[t][1]), 0);
            for (int c = 0; c < 4; c++) {
                assertEquals(tabs[t][c], text(primeira, ids[t][c + 2]));
            }
        }
        // Ministerios ordem is y 1, x 2, z 3, so the ministries read Ministério Jovem, LITURGIA,
        // then the long name, regardless of key order.
        assertEquals(List.of("Ministério Jovem", "LITURGIA", "Ministério de Oração por Cura e Libertação"), column(list(agenda, MIN, R.id.recyclerMinisterios), R.id.textMinisteriosNomeMin));
    }

    @Test
    public void ministeriosTapOpensTheMinistryPage() {
        AgendarccActivity agenda = openAgenda();
        // Row 1 is LITURGIA (ordem 2) and row 2 is the long ministry name (ordem 3). Each tap must
        // load its own fixed page, and getLastLoadedUrl reports the URL last passed to the
        // WebView's loadUrl.
        tap(list(agenda, MIN, R.id.recyclerMinisterios), 1);
        MinisteriosRccCtaActivity pagina = TestSupport.open(agenda, MinisteriosRccCtaActivity.class);
        assertEquals("https://site.example/meusite/c%C3%B3pia-c%C3%B3pia-commissao",
                shadowOf((android.webkit.WebView) pagina.findViewById(R.id.webViewMinisterios)).getLastLoadedUrl());
        tap(list(agenda, MIN, R.id.recyclerMinisterios), 2);
        pagina = TestSupport.open(agenda, MinisteriosRccCtaActivity.class);
        assertEquals("https://site.example/meusite/c%C3%B3pia-mincomunicacao-2",
                shadowOf((android.webkit.WebView) pagina.findViewById(R.id.webViewMinisterios)).getLastLoadedUrl());
    }

    @Test
    public void coordenacaoAndSecretariosTapsShowTheContact() {
        AgendarccActivity agenda = openAgenda();
        // Row 1 of Coordenacao is João after the ordem sort, so his phone and e-mail must reach
        // the detail screen.
        tap(list(agenda, COORD, R.id.recyclerCoordenacao), 1);
        CoordenacaoRccCtaActivity coord = TestSupport.open(agenda, CoordenacaoRccCtaActivity.class);
        assertEquals("João", text(coord, R.id.textShowCoordenacaoNome));
        assertEquals("(41)2222-2222", text(coord, R.id.textShowCoordenacaoCelular));
        assertEquals("joao@example.com", text(coord, R.id.textShowCoordenacaoEmail));

        tap(list(agenda, SECR, R.id.recyclerSecretarios), 0);
        SecretariosRccCtaActivity secr = TestSupport.open(agenda, SecretariosRccCtaActivity.class);
        assertEquals("Marta", text(secr, R.id.textShowSecretariosNome));
        assertEquals("(41)6666-6666", text(secr, R.id.textShowSecretariosCelular));
        assertEquals("marta@example.com", text(secr, R.id.textShowSecretariosEmail));
        ImageView foto = secr.findViewById(R.id.imageShowSecretariosFoto);
        // Marta's record has no photo field, so the detail screen must fall back to padrao.
        assertEquals(R.drawable.padrao, shadowOf(foto.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void documentTabsListChaptersAndOpenTheirText() {
        AgendarccActivity agenda = openAgenda();
        RecyclerView estatuto = list(agenda, ESTATUTO, R.id.recyclerEstatuto);
        // Estatuto y (ordem 1) lists before x (ordem 2); its text "Da <i>natureza</i>" must show
        // without the tags.
        assertEquals(List.of("Capítulo I", "Capítulo II"), column(estatuto, R.id.textCapitulo));
        tap(estatuto, 0);
        EstatutoActivity capitulo = TestSupport.open(agenda, EstatutoActivity.class);
        assertEquals("Capítulo I", text(capitulo, R.id.textEstatutoCapitulo));
        assertEquals("Da natureza", text(capitulo, R.id.textEstatutoTexto));
        TextView texto = capitulo.findViewById(R.id.textEstatutoTexto);
        float antes = texto.getTextSize();
        // One tap on the larger-text button must grow the text; then two taps on the smaller-text
        // button must take it below the starting size. With equal steps, one up and two down leave
        // it one step below.
        TestSupport.click(capitulo, R.id.buttonEstatutoMaisc);
        assertTrue(texto.getTextSize() > antes);
        TestSupport.click(capitulo, R.id.buttonEstatutoMin);
        TestSupport.click(capitulo, R.id.buttonEstatutoMin);
        assertTrue(texto.getTextSize() < antes);

        // Each row holds the tab position, the RecyclerView id, the detail activity class, the
        // chapter and text view ids, the expected chapter and text, and the larger-text button id.
        // These are read below as indices 0 to 7 with casts.
        Object[][] outros = {
                {REGIMENTO, R.id.recyclerRegimento, RegimentoActivity.class, R.id.textRegimentoCapitulo, R.id.textRegimentoTexto, "Título I", "Do regimento", R.id.buttonRegimentoMaisc},
                {CART_COORD, R.id.recyclerCartilhaCoord, CartilhaCoordActivity.class, R.id.textCartilhaCoordCapitulo, R.id.textCartilhaCoordTexto, "Parte 1", "O coordenador", R.id.buttonCartilhaCoordMaisc},
                {CART_SECRE, R.id.recyclerCartilhaSecre, CartilhaSecreActivity.class, R.id.textCartilhaSecreCapitulo, R.id.textCartilhaSecreTexto, "Parte A", "O secretário", R.id.buttonCartilhaSecreMaisc}};
        for (Object[] doc : outros) {
            RecyclerView lista = list(agenda, (Integer) doc[0], (Integer) doc[1]);
            // Each of these nodes has one record, so its list must hold exactly that chapter.
            assertEquals(List.of(doc[5]), column(lista, (Integer) doc[3]));
            tap(lista, 0);
            @SuppressWarnings("unchecked")
            Activity aberto = TestSupport.open(agenda, (Class<Activity>) doc[2]);
            assertEquals(doc[5], text(aberto, (Integer) doc[3]));
            assertEquals(doc[6], text(aberto, (Integer) doc[4]));
            TextView corpo = aberto.findViewById((Integer) doc[4]);
            float tamanho = corpo.getTextSize();
            TestSupport.click(aberto, (Integer) doc[7]);
            assertTrue(corpo.getTextSize() > tamanho);
        }
    }

    // ---- rules and error paths ----

    @Test
    public void addButtonsRefuseAUserWhoIsNotTheAdministrator() {
        // Maria is signed in but is not the administrator, so the floating add button on both
        // agenda tabs must show the refusal toast and start nothing.
        AgendarccActivity agenda = openAgenda();
        for (int aba : new int[] {PR, CTA}) {
            // The reset clears the toast left by the previous tab, so each loop iteration checks
            // its own toast.
            ShadowToast.reset();
            addButton(tab(agenda, aba).getView()).performClick();
            TestSupport.idle();
            assertEquals("Esta função é exclusiva do Admnistrador", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity is null when no intent was fired, so no new-event form
            // opened.
            assertNull(shadowOf(agenda).getNextStartedActivity());
        }
    }

    @Test
    public void swipeByANonAdministratorIsRefusedAndTheEventStays() throws Exception {
        AgendarccActivity agenda = openAgenda();
        RecyclerView lista = tab(agenda, PR).getView().findViewById(R.id.recyclerAgendaRccPr);
        ShadowToast.reset();
        // Swipes row 0 as a non-administrator: exactly one refusal toast must appear, the saved
        // node must still hold its 2 events, and the list must still read Cenáculo, Retiro.
        swipe(lista, 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Esta função é exclusiva do Administrador", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored("agendarccpr", mesAno).size());
        assertEquals(List.of("Cenáculo", "Retiro"), column(lista, R.id.textEventoAgendaRcc));
    }

    @Test
    public void leavingTheAgendaAfterEveryTabAndAnotherMonthLeavesNoDatabaseListener() throws Exception {
        com.milalor.amigosdedeus.main.MainActivity home = TestSupport.startHome();
        // Counts the database listeners before the agenda opens. The test then visits every tab
        // from last to first, so each tab fragment gets built, moves the PR calendar to another
        // month, and destroys the activity; the count must return to this starting value.
        int antes = TestSupport.listeners();
        TestSupport.click(home, R.id.buttonAgendaRcc);
        ActivityController<AgendarccActivity> controller =
                Robolectric.buildActivity(AgendarccActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        for (int aba = CART_SECRE; aba >= CTA; aba--) {
            tab(controller.get(), aba);
        }
        calendar(tab(controller.get(), PR)).goToNext();
        TestSupport.idle();
        // Runs pause, stop and destroy in lifecycle order; the idle that follows lets any removal
        // posted to the main looper run before the count is taken.
        controller.pause().stop().destroy();
        TestSupport.idle();
        assertEquals(antes, TestSupport.listeners());
    }

    @Test
    public void emptyFormsAreRefusedAndSaveNothingAndAnEmptyMonthListsNothing() throws Exception {
        NovoEventoRccPrActivity pr = Robolectric.buildActivity(NovoEventoRccPrActivity.class).setup().get();
        // Only the location is typed, so the PR form must refuse, show the message, and stay open.
        type(pr, R.id.editLocalRccPr, "Só o local");
        save(pr);
        assertEquals("O campo Evento, Data Início ou Data Fim deve ser preenchido", ShadowToast.getTextOfLatestToast());
        assertFalse(pr.isFinishing());

        ShadowToast.reset();
        NovoEventoRccCtaActivity cta = Robolectric.buildActivity(NovoEventoRccCtaActivity.class).setup().get();
        save(cta);
        assertEquals("O campo Evento, Data Início ou Data Fim deve ser preenchido", ShadowToast.getTextOfLatestToast());
        assertFalse(cta.isFinishing());
        // The file must still hold the seeded counts, 2 PR events and 1 CTA event this month, so
        // neither refused form wrote anything.
        assertEquals(2, stored("agendarccpr", mesAno).size());
        assertEquals(1, stored("agendarcccta", mesAno).size());

        AgendarccActivity agenda = openAgenda();
        RecyclerView lista = tab(agenda, PR).getView().findViewById(R.id.recyclerAgendaRccPr);
        // The seed has no node for the previous month, so the list must end empty rather than keep
        // the current month's rows.
        calendar(tab(agenda, PR)).goToPrevious();
        TestSupport.idle();
        assertEquals(List.of(), column(lista, R.id.textEventoAgendaRcc));
    }

    // ---- helpers ----

    private AgendarccActivity openAgenda() {
        // Opens the agenda as a user does: the home screen starts, the agenda button is clicked,
        // and the activity is started from the intent that click fired.
        com.milalor.amigosdedeus.main.MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonAgendaRcc);
        return TestSupport.open(home, AgendarccActivity.class);
    }

    /** Shows the tab at that position, as a tap on its title does, and returns its fragment. */
    private static Fragment tab(AgendarccActivity agenda, int position) {
        ViewPager pager = agenda.findViewById(R.id.viewAgendaRcc);
        // smoothScroll is false so the page changes at once; idle then lets the fragment build its
        // view and receive its data.
        pager.setCurrentItem(position, false);
        TestSupport.idle();
        // Read after idle so the fragment for this position has been created by the pager.
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
    }

    private static RecyclerView list(AgendarccActivity agenda, int position, int recyclerId) {
        return tab(agenda, position).getView().findViewById(recyclerId);
    }

    private static MaterialCalendarView calendar(Fragment fragment) {
        return fragment.getView().findViewById(R.id.calendarView);
    }

    /** A quick swipe across the row, left to right; the release animation runs out before a long press would. */
    private static void swipe(RecyclerView recycler, int position) {
        View item = row(recycler, position);
        // y is the row's vertical centre in RecyclerView coordinates; every event of the gesture
        // keeps it, so the swipe stays on that row.
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves of 90 px, 10 ms apart: x goes 100, 190, … 910, a 900 px drag to the right
        // within 100 ms, fast enough to count as a swipe.
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 90, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 910, y, 0));
        // Advances the main looper 300 ms so the release animation and any callback it posts
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Lays the RecyclerView out again so its rows match the data after the swipe was handled.
        layout(recycler);
        TestSupport.idle();
    }

    private static View addButton(View tab) {
        // Each agenda tab's add button is its FloatingActionButton, found by type through
        // TestSupport.firstOf.
        return firstOf(tab, com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    }

    /** The node at that path in the database file the app writes back to. */
    private JsonObject stored(String... path) throws Exception {
        // Reads the whole file again on each call, so the check sees whatever the app has written
        // by then. Each path part walks down one object level; for example, ("agendarccpr",
        // mesAno) yields that month's events object. A missing part makes get return null, and the
        // next getAsJsonObject then throws.
        JsonElement node = new JsonParser().parse(new String(Files.readAllBytes(banco.toPath()), StandardCharsets.UTF_8));
        for (String part : path) {
            node = node.getAsJsonObject().get(part);
        }
        return node.getAsJsonObject();
    }
}
