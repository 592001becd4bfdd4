/*
 * Robolectric tests that drive the Mil Amigos feature end to end: the home screen's landing,
 * sign-up through the form, the friend's area tabs and lists, and the monthly reminder alarm. Each
 * test seeds a JSON database through TestSupport.database, with the shared 'usuarios' node plus
 * its own 'AmigosRCC' and list nodes, and signs in as Maria. It then starts screens, clicks and
 * types, and asserts on views, toasts, queued intents, scheduled alarms and the database file as
 * the app rewrote it. setUp sets the device IMEI the landing compares entries against, and
 * tearDown signs out and clears the database property so nothing leaks into the next test. The
 * helpers chain together: landing and friendsArea reseed and start the home activity, area and tab
 * move into the friend's area, and reminderScreen opens the reminder from tab 3.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.column;
import static com.milalor.amigosdedeus.TestSupport.tap;
import static com.milalor.amigosdedeus.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosFormActivity;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosHomeActivity;
import com.milalor.amigosdedeus.amigosrcc.NotificacaoAmigosActivity;
import com.milalor.amigosdedeus.amigosrcc.ShowAmigosActivity;
import com.milalor.amigosdedeus.amigosrcc.ShowEbookAmigosActivity;
import com.milalor.amigosdedeus.amigosrcc.model.AlarmReceiver;
import com.milalor.amigosdedeus.amigosrcc.model.SampleBootReceiver;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.TituloMain;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs under Robolectric so the Android framework calls and shadowOf lookups work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MilAmigosTest {

    /**
     * Key of Maria's profile under 'usuarios', and the userID her entries carry; the form must
     * store exactly this string as userID.
     */
    private static final String MARIA = "bWFyaWFAZXhhbXBsZS5jb20="; // maria@example.com
    /**
     * Key of a second user whose entries, ebooks, events and contributions must be left out of
     * everything Maria sees.
     */
    private static final String JOAO = "am9hb0BleGFtcGxlLmNvbQ=="; // joao@example.com
    /**
     * Set on the shadow TelephonyManager in setUp. Entries that carry this value count as
     * registered on this device; any other value, such as '111', counts as another device.
     */
    private static final String IMEI = "356938035643809";
    /**
     * An Ativo entry for Maria on this device, the state that opens the friend's area; used
     * wherever a test needs only that state.
     */
    private static final String ATIVO = "'a1':{'status':'Ativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}";
    /**
     * The profile node the form prefills nome, cidade and email from; every seeded database starts
     * with it.
     */
    private static final String USUARIOS =
            "'usuarios':{'" + MARIA + "':{'nome':'Maria','cidade':'Curitiba','email':'maria@example.com'}}";

    /**
     * The Robolectric application, shared by the system-service and preference lookups below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * File returned by the latest TestSupport.database call. Every reseed reassigns it, so
     * stored() reads the database of the current scenario.
     */
    private File database;

    @Before
    public void setUp() throws Exception {
        // Default database with only the profile; tests that need entries replace it through
        // landing, friendsArea or a direct call.
        database = TestSupport.database("{" + USUARIOS + "}");
        // Signs in before any activity starts, because the greeting and the form's prefilled
        // fields depend on this user.
        TestSupport.signIn("maria@example.com");
        // Must be set before the landing loads, since each entry's imei is compared with this
        // value.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei(IMEI);
    }

    @After
    public void tearDown() {
        // Clears the property that points at the database file, so the next test does not read
        // this one's data.
        System.clearProperty("firebase.database.file");
        // Passing null signs out, so no user carries over into the next test.
        TestSupport.signIn(null);
    }

    // ---- 1. Landing ----

    @Test
    public void landingGreetsTheUserAndOpensTheFriendsAreaForAnActiveEntryOnThisDevice() throws Exception {
        // The Ativo status, Maria's userID and this device's IMEI together are the one combination
        // that shows the friend's area button.
        MainActivity home = landing("'a1':{'status':'Ativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}");

        // The greeting takes the nome from Maria's 'usuarios' profile.
        assertEquals("A paz de Jesus, Maria", text(home, R.id.textSaudacao));
        // toolbar is a static field of MainActivity, so the title is read from the class and not
        // from the instance.
        assertEquals("Área do Amigo", MainActivity.toolbar.getTitle().toString());
        assertShown(home, R.id.buttonAreaDoAmigo);
        // Alongside the status-dependent controls, the landing's WebView loads the Mil Amigos
        // page.
        assertEquals("https://amigos.example/meusite/mil-amigos",
                shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());

        // The click only queues the intent; getNextStartedActivity reads it without starting the
        // activity.
        TestSupport.click(home, R.id.buttonAreaDoAmigo);
        assertEquals(MilAmigosHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks each case that decides which single control the landing shows; every landing call
     * reseeds a fresh database.
     */
    @Test
    public void landingFollowsTheUsersNewestEntry() throws Exception {
        // No entry at all, or only another user's: the sign-up button.
        assertShown(landing(""), R.id.buttonNovoForm);
        // João's entry has this device's IMEI and is Ativo, yet it is ignored because its userID
        // is not Maria's.
        assertShown(landing("'a1':{'status':'Ativo','userID':'" + JOAO + "','imei':'" + IMEI + "','msgSeq':'2401011000'}"),
                R.id.buttonNovoForm);
        // An Ativo entry followed (by msgSeq, not by key) by an Inativo one: the sign-up button again.
        assertShown(landing("'a1':{'status':'Inativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2402011000'},"
                + "'a2':{'status':'Ativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}"),
                R.id.buttonNovoForm);
        // Novo on this device: the waiting message.
        MainActivity home = landing("'a1':{'status':'Novo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}");
        // Novo, the status a fresh sign-up writes, shows the waiting text, which must not be
        // empty.
        assertShown(home, R.id.textMsgAmigo);
        assertFalse(text(home, R.id.textMsgAmigo).isEmpty());
        // Ativo, but registered on another device: the other-device message.
        home = landing("'a1':{'status':'Ativo','userID':'" + MARIA + "','imei':'111','msgSeq':'2401011000'}");
        // Ativo with imei '111' shows the other-device text in place of the area button.
        assertShown(home, R.id.textMsgImeiAmigo);
        assertFalse(text(home, R.id.textMsgImeiAmigo).isEmpty());
    }

    // ---- 2. Sign-up ----

    @Test
    public void signUpFillsTheFormStoresANewEntryAndTheLandingThenWaits() throws Exception {
        // Starts with no entries, so the sign-up button is the control shown.
        MainActivity home = landing("");
        TestSupport.click(home, R.id.buttonNovoForm);
        // Granted before the form opens so it can read the IMEI at once; the next test grants only
        // when the form asks.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Captures the minute before and after opening, because the form stamps msgSeq as
        // yyMMddHHmm and the clock may roll over while it opens. For example, with before
        // 2401011059 and after 2401011100, either code is accepted.
        String before = new SimpleDateFormat("yyMMddHHmm").format(new Date());
        MilAmigosFormActivity form = TestSupport.open(home, MilAmigosFormActivity.class);
        String after = new SimpleDateFormat("yyMMddHHmm").format(new Date());

        // The date field is prefilled with today in dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(form, R.id.MilAmigosData));
        // Name, city and email come from Maria's 'usuarios' node, not from typing.
        assertEquals("Maria", text(form, R.id.MilAmigosPerfilNome));
        assertEquals("Curitiba", text(form, R.id.MilAmigosCidade));
        assertEquals("maria@example.com", text(form, R.id.MilAmigosEmail));
        String code = text(form, R.id.MilAmigosMsgSeq);
        assertTrue(code, code.equals(before) || code.equals(after));

        // Typed key by key so the fields' masks format as the user types: 41999998888 becomes
        // (41)99999-8888, 2500 becomes R$ 25,00 (the digits are read as cents), and 25121990
        // becomes 25/12/1990.
        type(form, R.id.MilAmigosFone, "41999998888");
        type(form, R.id.MilAmigosValor, "2500");
        type(form, R.id.MilAmigosAniversario, "25121990");
        assertEquals("(41)99999-8888", text(form, R.id.MilAmigosFone));
        assertEquals("R$ 25,00", text(form, R.id.MilAmigosValor));
        assertEquals("25/12/1990", text(form, R.id.MilAmigosAniversario));

        // Saving closes the form, thanks the user and writes one entry under AmigosRCC.
        TestSupport.save(form);
        assertTrue(form.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Obrigado por se tornar um Amigo da RCC Curitiba."));
        JsonObject amigos = stored().getAsJsonObject("AmigosRCC");
        // Exactly one entry. Its key is generated, so the entry is taken as the first map value
        // rather than by name.
        assertEquals(1, amigos.size());
        JsonObject entry = amigos.entrySet().iterator().next().getValue().getAsJsonObject();
        // New entries start as Novo, which the landing shows as waiting.
        assertEquals("Novo", entry.get("status").getAsString());
        assertEquals(MARIA, entry.get("userID").getAsString());
        assertEquals("Maria", entry.get("nome").getAsString());
        assertEquals("R$ 25,00", entry.get("valor").getAsString());
        assertEquals("(41)99999-8888", entry.get("fone").getAsString());
        assertEquals("25/12/1990", entry.get("aniversario").getAsString());
        // The stored msgSeq is the code the form displayed.
        assertEquals(code, entry.get("msgSeq").getAsString());
        // The IMEI comes from the shadow TelephonyManager, readable because the permission was
        // granted.
        assertEquals(IMEI, entry.get("imei").getAsString());

        // After idling, the new entry reaches the still-open landing, which now shows the waiting
        // message.
        TestSupport.idle();
        assertShown(home, R.id.textMsgAmigo);
    }

    /**
     * Same flow, but READ_PHONE_STATE is granted only when the form requests it.
     */
    @Test
    public void signUpGrantedAtTheFormsRequestStoresThisDevicesImei() throws Exception {
        MainActivity home = landing("");
        TestSupport.click(home, R.id.buttonNovoForm);
        MilAmigosFormActivity form = TestSupport.open(home, MilAmigosFormActivity.class);
        // Opening the form requests READ_PHONE_STATE; the request's code is passed back so the
        // form matches the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.READ_PHONE_STATE + "]", java.util.Arrays.toString(request.requestedPermissions));
        // Granted on the application and reported as PERMISSION_GRANTED in the callback, as when
        // the user taps allow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});

        // The phone is left empty, which shows that only valor and aniversario are required to
        // save.
        type(form, R.id.MilAmigosValor, "2500");
        type(form, R.id.MilAmigosAniversario, "25121990");
        TestSupport.save(form);
        JsonObject entry = stored().getAsJsonObject("AmigosRCC").entrySet().iterator().next().getValue().getAsJsonObject();
        // The IMEI still reaches the entry when the permission arrives after the form opened.
        assertEquals(IMEI, entry.get("imei").getAsString());
        TestSupport.idle();
        assertShown(home, R.id.textMsgAmigo);
    }

    /**
     * Missing either of the two required fields blocks the save.
     */
    @Test
    public void signUpWithoutValueOrBirthdayIsRefused() throws Exception {
        MainActivity home = landing("");
        TestSupport.click(home, R.id.buttonNovoForm);
        MilAmigosFormActivity form = TestSupport.open(home, MilAmigosFormActivity.class);

        // Birthday only, with no value.
        type(form, R.id.MilAmigosAniversario, "25121990");
        TestSupport.save(form);
        assertEquals("Preencha todos os campos, por favor!", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.MilAmigosAniversario)).setText("");
        // Value only, with the birthday cleared just before.
        type(form, R.id.MilAmigosValor, "2500");
        // Reset so this assertion cannot pass on the previous toast.
        ShadowToast.reset();
        TestSupport.save(form);
        assertEquals("Preencha todos os campos, por favor!", ShadowToast.getTextOfLatestToast());

        // The form stays open and nothing is written: the database has no AmigosRCC node at all.
        assertFalse(form.isFinishing());
        assertFalse(stored().has("AmigosRCC"));
    }

    // ---- 3. Friend's area ----

    @Test
    public void friendsAreaHasItsTabsAndBonusListsAndOpensTheUsersEbooks() throws Exception {
        MilAmigosHomeActivity area = friendsArea(",'ebooksAmigos':{"
                + "'e1':{'tituloEbookAmigos':'Retiro','descrEbookAmigos':'d','precoEbookAmigos':'Grátis','userIdEbooksAmigos':'Todos','comprarEbookAmigos':'https://ebooks.example/retiro.pdf'},"
                + "'e2':{'tituloEbookAmigos':'Apostila','descrEbookAmigos':'d','precoEbookAmigos':'Grátis','userIdEbooksAmigos':'" + MARIA + "','comprarEbookAmigos':'https://ebooks.example/biblioteca'},"
                + "'e3':{'tituloEbookAmigos':'Outro','descrEbookAmigos':'d','precoEbookAmigos':'Grátis','userIdEbooksAmigos':'" + JOAO + "','comprarEbookAmigos':'x'}}");
        // The area is a ViewPager with four tabs in this order; tab() and reminderScreen rely on
        // Matérias at index 2 and Contribuicoes at index 3.
        ViewPager pager = area.findViewById(R.id.viewAmigosHome);
        assertEquals("Bônus", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Eventos", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("Matérias", pager.getAdapter().getPageTitle(2).toString());
        assertEquals("Contribuicoes", pager.getAdapter().getPageTitle(3).toString());

        RecyclerView list = area.findViewById(R.id.recyclerEbooksAmigos);
        // Apostila comes before Retiro, the reverse of their keys, and João's Outro is absent. The
        // ebook rows use the title view id named after contribuicoes.
        assertEquals("[Apostila, Retiro]", column(list, R.id.textTituloContribuicoesAmigos).toString());

        // Row 0 is Apostila, whose link is not a PDF, so the ebook screen loads it in its WebView.
        tap(list, 0);
        ShowEbookAmigosActivity library = TestSupport.open(area, ShowEbookAmigosActivity.class);
        assertEquals("https://ebooks.example/biblioteca",
                shadowOf((WebView) library.findViewById(R.id.webViewAmigos)).getLastLoadedUrl());

        // Row 1 is Retiro, whose .pdf link goes to an external viewer instead.
        tap(list, 1);
        ShowEbookAmigosActivity pdf = TestSupport.open(area, ShowEbookAmigosActivity.class);
        // The started intent wraps the viewer intent under EXTRA_INTENT; the ACTION_VIEW with the
        // PDF type is the wrapped one.
        Intent viewer = shadowOf(pdf).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://ebooks.example/retiro.pdf", viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());

        // The Matérias tab is a WebView page that loads a fixed address.
        assertEquals("https://amigos.example/meusite/about-3",
                shadowOf((WebView) tab(area, 2).findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void eventosListsByTitleAndOpensTheLink() throws Exception {
        MilAmigosHomeActivity area = friendsArea(",'outrosAmigos':{"
                + "'o1':{'tituloOutrosAmigos':'Retiro','descrOutrosAmigos':'d','precoOutrosAmigos':'p','userIdOutrosAmigos':'Todos','linkOutrosAmigos':'https://amigos.example/retiro'},"
                + "'o2':{'tituloOutrosAmigos':'Encontro','descrOutrosAmigos':'d','precoOutrosAmigos':'p','userIdOutrosAmigos':'" + MARIA + "','linkOutrosAmigos':'https://amigos.example/encontro'},"
                + "'o3':{'tituloOutrosAmigos':'Almoço','descrOutrosAmigos':'d','precoOutrosAmigos':'p','userIdOutrosAmigos':'" + JOAO + "','linkOutrosAmigos':'x'}}");
        RecyclerView list = area.findViewById(R.id.recyclerOutrosAmigos);
        // Encontro comes before Retiro, in title order even though its key o2 follows o1.
        assertEquals("[Encontro, Retiro]", column(list, R.id.textTituloOutrosAmigos).toString());

        // Row 0 is Encontro, so its link opens in the event screen's WebView.
        tap(list, 0);
        ShowAmigosActivity evento = TestSupport.open(area, ShowAmigosActivity.class);
        assertEquals("https://amigos.example/encontro",
                shadowOf((WebView) evento.findViewById(R.id.webViewAmigos)).getLastLoadedUrl());
    }

    @Test
    public void contribuicoesListsTheUsersContributionsByMonth() throws Exception {
        // Two of Maria's months, with the later one under the earlier key, plus João's R$ 50,00
        // contribution, which must not show.
        MilAmigosHomeActivity area = friendsArea(",'contribuicoesAmigos':{"
                + "'c1':{'mesContribuicoesAmigos':'2024-02','statusContribuicoesAmigos':'Pendente','valorContribuicoesAmigos':'R$ 25,00','userIdContribuicoesAmigos':'" + MARIA + "'},"
                + "'c2':{'mesContribuicoesAmigos':'2024-01','statusContribuicoesAmigos':'Pago','valorContribuicoesAmigos':'R$ 25,00','userIdContribuicoesAmigos':'" + MARIA + "'},"
                + "'c3':{'mesContribuicoesAmigos':'2024-01','statusContribuicoesAmigos':'Pago','valorContribuicoesAmigos':'R$ 50,00','userIdContribuicoesAmigos':'" + JOAO + "'}}");
        // The list is read after that tab is selected.
        RecyclerView list = tab(area, 3).findViewById(R.id.recyclerContribuicoesAmigos);
        // Sorted by month ascending, although c1 with 2024-02 comes first by key.
        assertEquals("[2024-01, 2024-02]", column(list, R.id.textMesContribuicoesAmigos).toString());
        // The status and value columns follow the same order, so row i of each column belongs to
        // one contribution.
        assertEquals("[Pago, Pendente]", column(list, R.id.textStatusContribuicoesAmigos).toString());
        assertEquals("[R$ 25,00, R$ 25,00]", column(list, R.id.textValorContribuicoesAmigos).toString());
    }

    /**
     * Counts open database listeners across the activity lifecycle: leaving the area must leave
     * none of its own attached, and destroying the landing must detach the rest.
     */
    @Test
    public void leavingTheFriendsAreaAndTheLandingLeavesNoDatabaseListener() throws Exception {
        // The Ativo entry is seeded directly because this test drives the controllers itself
        // instead of using landing().
        database = TestSupport.database("{" + USUARIOS + ",'AmigosRCC':{" + ATIVO + "}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        // Baseline count with only the home activity running.
        int home = TestSupport.listeners();
        TestSupport.click(main.get(), R.id.buttonMilAmigos);
        ActivityController<MilAmigosHomeActivity> area = area(main.get());
        // Home is paused and stopped while the area is in front, as the system would do.
        main.pause().stop();
        // Selecting Contribuicoes attaches that tab's listener too, which must be gone once the
        // area is destroyed.
        tab(area.get(), 3);
        area.pause().stop().destroy();
        // Back on the landing after the Mil Amigos click, two listeners above the baseline remain;
        // the final check shows they last only while the landing lives.
        main.restart().start().resume();
        TestSupport.idle();
        assertEquals(home + 2, TestSupport.listeners());
        main.pause().stop().destroy();
        TestSupport.idle();
        // Destroying the landing brings the count back to the baseline.
        assertEquals(home, TestSupport.listeners());
    }

    @Test
    public void leavingTheFriendsAreaAfterMateriasPutsTheAppTitleBack() throws Exception {
        // area() needs a landing with the Ativo entry so the friend's area button exists.
        ActivityController<MilAmigosHomeActivity> area = area(landing(ATIVO));
        // Opening Matérias changes the shared toolbar title, and leaving the area must restore the
        // app title from TituloMain.
        tab(area.get(), 2);
        area.pause().stop().destroy();
        assertEquals(TituloMain.tituloApp(), MainActivity.toolbar.getTitle().toString());
    }

    // ---- 4. Monthly reminder ----

    @Test
    public void reminderSetsAMonthlyAlarmThatNotifiesAndIsSetAgainAfterABoot() throws Exception {
        // Only the Ativo entry; the reminder needs no extra nodes.
        MilAmigosHomeActivity area = friendsArea("");
        NotificacaoAmigosActivity screen = reminderScreen(area);
        // Tomorrow at 10:30 is always in the future, so the screen accepts it.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(screen, tomorrow, 10, 30);
        // The expected interval is one calendar month from now in milliseconds, so it varies with
        // the month. From 15 January it is 31 × 86,400,000 = 2,678,400,000 ms.
        Calendar month = new GregorianCalendar();
        long start = month.getTimeInMillis();
        month.add(Calendar.MONTH, 1);
        long interval = month.getTimeInMillis() - start;

        // Switching on schedules the alarm and writes the flag and the interval to the default
        // preferences.
        TestSupport.click(screen, R.id.switchCancell);
        assertEquals("Notificação agendada com sucesso", ShadowToast.getTextOfLatestToast());
        assertEquals("Notificação agendada.", text(screen, R.id.info));
        // The switch text repeats the day of the month and the time; the two trailing spaces are
        // part of the expected text.
        assertEquals("Agendado para todos os dias " + tomorrow.get(Calendar.DAY_OF_MONTH) + " às 10:30  ",
                text(screen, R.id.switchCancell));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // SIM marks the alarm as set, and the interval is stored as text.
        assertEquals("SIM", prefs.getString("AlarmeAgendado", ""));
        assertEquals(String.valueOf(interval), prefs.getString("Repeat", ""));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm removes the alarm from the shadow, which is why
        // peekNextScheduledAlarm later returns null before the boot.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Builds the expected trigger time. The comparison is in whole seconds because tomorrow
        // keeps the milliseconds from getInstance.
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        assertEquals(interval, alarm.interval);
        // The alarm's pending intent is a broadcast to AlarmReceiver.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        // The alarm goes off (the device has its default notification sound): its broadcast posts
        // the notification, which opens the friend's area.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Calling onReceive directly stands for the alarm going off.
        new AlarmReceiver().onReceive(context, broadcast);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under notification id 1.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Hoje, é dia de salvar almas.", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The last of the saved intents is checked, the one on top when several are saved.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MilAmigosHomeActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        // After a boot the alarm is set again, at the stored moment with the stored interval.
        assertNull(alarms.peekNextScheduledAlarm());
        // A boot broadcast makes the boot receiver schedule again from the stored preferences.
        new SampleBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm again = alarms.getNextScheduledAlarm();
        // The new alarm has the same trigger moment and interval as the first and targets the same
        // receiver.
        assertEquals(alarm.triggerAtTime, again.triggerAtTime);
        assertEquals(interval, again.interval);
        assertEquals(broadcast.getComponent(), shadowOf(again.operation).getSavedIntent().getComponent());
    }

    /**
     * The area is paused, stopped and resumed as when the user returns from the reminder screen
     * without saving.
     */
    @Test
    public void comingBackFromTheReminderScreenWithoutSavingDoesNotOpenItAgain() throws Exception {
        ActivityController<MilAmigosHomeActivity> area = area(landing(ATIVO));
        reminderScreen(area.get());
        area.pause().stop().restart().start().resume();
        TestSupport.idle();
        // Null means the resumed area queued no activity of its own.
        assertNull(shadowOf(area.get()).getNextStartedActivity());
    }

    /**
     * A past moment is refused; a valid one is then set and switched off again.
     */
    @Test
    public void reminderRefusesAPastMomentAndSwitchingOffCancelsTheAlarm() throws Exception {
        MilAmigosHomeActivity area = friendsArea("");
        NotificacaoAmigosActivity screen = reminderScreen(area);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Yesterday lies in the past, so the switch must refuse: no alarm, switch unchecked and
        // flag NAO.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(screen, yesterday, 10, 30);
        TestSupport.click(screen, R.id.switchCancell);
        assertTrue(ShadowToast.showedToast("Data ou horário inválidos.\nEscolha um dia e um horário válidos"));
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(((Switch) screen.findViewById(R.id.switchCancell)).isChecked());
        assertEquals("NAO", prefs.getString("AlarmeAgendado", ""));

        // Tomorrow is accepted, so this click schedules an alarm.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(screen, tomorrow, 10, 30);
        TestSupport.click(screen, R.id.switchCancell);
        assertTrue(alarms.peekNextScheduledAlarm() != null);

        // A second click turns the switch off, cancelling the alarm and writing NAO.
        TestSupport.click(screen, R.id.switchCancell);
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("NAO", prefs.getString("AlarmeAgendado", ""));
        assertEquals("Notificação desativada.", text(screen, R.id.info));
        assertEquals("Notificação desativada", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The home screen's Mil Amigos button pressed, with these entries under AmigosRCC. */
    private MainActivity landing(String amigosRcc) throws Exception {
        // An empty argument writes no AmigosRCC node at all, which is the no-entry case; otherwise
        // the entries are wrapped in one. Reseeding also moves the database field.
        database = TestSupport.database("{" + USUARIOS + (amigosRcc.isEmpty() ? "" : ",'AmigosRCC':{" + amigosRcc + "}") + "}");
        MainActivity home = TestSupport.startHome();
        // The Mil Amigos button reveals the landing's controls for the seeded entries.
        TestSupport.click(home, R.id.buttonMilAmigos);
        return home;
    }

    /** Of the landing's buttons and messages, only this one is visible. */
    private static void assertShown(MainActivity home, int id) {
        // Checks all four controls: the named one visible and the other three not. The resource
        // entry name labels a failing assertion.
        for (int each : new int[] {R.id.buttonNovoForm, R.id.buttonAreaDoAmigo, R.id.textMsgAmigo, R.id.textMsgImeiAmigo}) {
            assertEquals(home.getResources().getResourceEntryName(each),
                    each == id, home.findViewById(each).getVisibility() == View.VISIBLE);
        }
    }

    /** The friend's area, entered from the landing's button, with these extra nodes in the database. */
    private MilAmigosHomeActivity friendsArea(String nodes) throws Exception {
        // Always includes the Ativo entry so the area button shows. Callers pass nodes with a
        // leading comma, or an empty string.
        database = TestSupport.database("{" + USUARIOS + ",'AmigosRCC':{'a1':{'status':'Ativo','userID':'" + MARIA
                + "','imei':'" + IMEI + "','msgSeq':'2401011000'}}" + nodes + "}");
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonMilAmigos);
        TestSupport.click(home, R.id.buttonAreaDoAmigo);
        return TestSupport.open(home, MilAmigosHomeActivity.class);
    }

    /** The friend's area opened from the landing's button, with its controller to leave it. */
    private static ActivityController<MilAmigosHomeActivity> area(MainActivity home) {
        // Builds the area from the intent the click queued, so it gets the same extras as a real
        // start; setup runs create through resume.
        TestSupport.click(home, R.id.buttonAreaDoAmigo);
        ActivityController<MilAmigosHomeActivity> area =
                Robolectric.buildActivity(MilAmigosHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TestSupport.idle();
        return area;
    }

    /** The area with the given tab chosen. */
    private static MilAmigosHomeActivity tab(MilAmigosHomeActivity area, int page) {
        ((ViewPager) area.findViewById(R.id.viewAmigosHome)).setCurrentItem(page);
        // Idling lets the selected page be created and run its loads and listeners.
        TestSupport.idle();
        return area;
    }

    /** The reminder screen, opened by the Contribuicoes tab's switch. */
    private static NotificacaoAmigosActivity reminderScreen(MilAmigosHomeActivity area) {
        // The swNotificacao switch lives on tab 3, and clicking it queues the reminder screen.
        tab(area, 3).findViewById(R.id.swNotificacao).performClick();
        TestSupport.idle();
        return TestSupport.open(area, NotificacaoAmigosActivity.class);
    }

    /**
     * Sets the screen's pickers; Calendar.MONTH is zero-based, as DatePicker.updateDate expects.
     */
    private static void pick(NotificacaoAmigosActivity screen, Calendar day, int hour, int minute) {
        ((DatePicker) screen.findViewById(R.id.pickerdate))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = screen.findViewById(R.id.timerPicker);
        time.setHour(hour);
        time.setMinute(minute);
    }

    /** Types the characters one by one, as the keyboard does. */
    private static void type(android.app.Activity activity, int id, String keys) {
        // Appending one character at a time fires the field's text watchers on each keystroke, so
        // the masks see every digit, which setText with the whole string would not do.
        EditText field = activity.findViewById(id);
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    /**
     * Parses the database file as JSON to check what the app wrote back; getAsJsonObject fails if
     * the root is not an object.
     */
    private JsonObject stored() throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
