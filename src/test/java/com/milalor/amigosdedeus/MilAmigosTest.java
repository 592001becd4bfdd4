package com.milalor.amigosdedeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MilAmigosTest {

    private static final String MARIA = "bWFyaWFAZXhhbXBsZS5jb20="; // maria@example.com
    private static final String JOAO = "am9hb0BleGFtcGxlLmNvbQ=="; // joao@example.com
    private static final String IMEI = "356938035643809";
    private static final String USUARIOS =
            "'usuarios':{'" + MARIA + "':{'nome':'Maria','cidade':'Curitiba','email':'maria@example.com'}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private File database;

    @Before
    public void setUp() throws Exception {
        database = TestSupport.database("{" + USUARIOS + "}");
        TestSupport.signIn("maria@example.com");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei(IMEI);
    }

    // ---- 1. Landing ----

    @Test
    public void landingGreetsTheUserAndOpensTheFriendsAreaForAnActiveEntryOnThisDevice() throws Exception {
        MainActivity home = landing("'a1':{'status':'Ativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}");

        assertEquals("A paz de Jesus, Maria", text(home, R.id.textSaudacao));
        assertEquals("Área do Amigo", MainActivity.toolbar.getTitle().toString());
        assertShown(home, R.id.buttonAreaDoAmigo);

        TestSupport.click(home, R.id.buttonAreaDoAmigo);
        assertEquals(MilAmigosHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void landingFollowsTheUsersNewestEntry() throws Exception {
        // No entry at all, or only another user's: the sign-up button.
        assertShown(landing(""), R.id.buttonNovoForm);
        assertShown(landing("'a1':{'status':'Ativo','userID':'" + JOAO + "','imei':'" + IMEI + "','msgSeq':'2401011000'}"),
                R.id.buttonNovoForm);
        // An Ativo entry followed (by msgSeq, not by key) by an Inativo one: the sign-up button again.
        assertShown(landing("'a1':{'status':'Inativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2402011000'},"
                + "'a2':{'status':'Ativo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}"),
                R.id.buttonNovoForm);
        // Novo on this device: the waiting message.
        MainActivity home = landing("'a1':{'status':'Novo','userID':'" + MARIA + "','imei':'" + IMEI + "','msgSeq':'2401011000'}");
        assertShown(home, R.id.textMsgAmigo);
        assertFalse(text(home, R.id.textMsgAmigo).isEmpty());
        // Ativo, but registered on another device: the other-device message.
        home = landing("'a1':{'status':'Ativo','userID':'" + MARIA + "','imei':'111','msgSeq':'2401011000'}");
        assertShown(home, R.id.textMsgImeiAmigo);
        assertFalse(text(home, R.id.textMsgImeiAmigo).isEmpty());
    }

    // ---- 2. Sign-up ----

    @Test
    public void signUpFillsTheFormStoresANewEntryAndTheLandingThenWaits() throws Exception {
        MainActivity home = landing("");
        TestSupport.click(home, R.id.buttonNovoForm);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String before = new SimpleDateFormat("yyMMddHHmm").format(new Date());
        MilAmigosFormActivity form = TestSupport.open(home, MilAmigosFormActivity.class);
        String after = new SimpleDateFormat("yyMMddHHmm").format(new Date());

        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(form, R.id.MilAmigosData));
        assertEquals("Maria", text(form, R.id.MilAmigosPerfilNome));
        assertEquals("Curitiba", text(form, R.id.MilAmigosCidade));
        assertEquals("maria@example.com", text(form, R.id.MilAmigosEmail));
        String code = text(form, R.id.MilAmigosMsgSeq);
        assertTrue(code, code.equals(before) || code.equals(after));

        type(form, R.id.MilAmigosFone, "41999998888");
        type(form, R.id.MilAmigosValor, "2500");
        type(form, R.id.MilAmigosAniversario, "25121990");
        assertEquals("(41)99999-8888", text(form, R.id.MilAmigosFone));
        assertEquals("R$ 25,00", text(form, R.id.MilAmigosValor));
        assertEquals("25/12/1990", text(form, R.id.MilAmigosAniversario));

        salvar(form);
        assertTrue(form.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Obrigado por se tornar um Amigo da RCC Curitiba."));
        JsonObject amigos = stored().getAsJsonObject("AmigosRCC");
        assertEquals(1, amigos.size());
        JsonObject entry = amigos.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Novo", entry.get("status").getAsString());
        assertEquals(MARIA, entry.get("userID").getAsString());
        assertEquals("Maria", entry.get("nome").getAsString());
        assertEquals("R$ 25,00", entry.get("valor").getAsString());
        assertEquals("(41)99999-8888", entry.get("fone").getAsString());
        assertEquals("25/12/1990", entry.get("aniversario").getAsString());
        assertEquals(code, entry.get("msgSeq").getAsString());
        assertEquals(IMEI, entry.get("imei").getAsString());

        TestSupport.idle();
        assertShown(home, R.id.textMsgAmigo);
    }

    @Test
    public void signUpWithoutValueOrBirthdayIsRefused() throws Exception {
        MainActivity home = landing("");
        TestSupport.click(home, R.id.buttonNovoForm);
        MilAmigosFormActivity form = TestSupport.open(home, MilAmigosFormActivity.class);

        type(form, R.id.MilAmigosAniversario, "25121990");
        salvar(form);
        assertEquals("Preencha todos os campos, por favor!", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.MilAmigosAniversario)).setText("");
        type(form, R.id.MilAmigosValor, "2500");
        ShadowToast.reset();
        salvar(form);
        assertEquals("Preencha todos os campos, por favor!", ShadowToast.getTextOfLatestToast());

        assertFalse(form.isFinishing());
        assertFalse(stored().has("AmigosRCC"));
    }

    // ---- helpers ----

    /** The home screen's Mil Amigos button pressed, with these entries under AmigosRCC. */
    private MainActivity landing(String amigosRcc) throws Exception {
        database = TestSupport.database("{" + USUARIOS + (amigosRcc.isEmpty() ? "" : ",'AmigosRCC':{" + amigosRcc + "}") + "}");
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonMilAmigos);
        return home;
    }

    /** Of the landing's buttons and messages, only this one is visible. */
    private static void assertShown(MainActivity home, int id) {
        for (int each : new int[] {R.id.buttonNovoForm, R.id.buttonAreaDoAmigo, R.id.textMsgAmigo, R.id.textMsgImeiAmigo}) {
            assertEquals(home.getResources().getResourceEntryName(each),
                    each == id, home.findViewById(each).getVisibility() == View.VISIBLE);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the characters one by one, as the keyboard does. */
    private static void type(android.app.Activity activity, int id, String keys) {
        EditText field = activity.findViewById(id);
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    private static void salvar(MilAmigosFormActivity form) {
        findButton(form.getWindow().getDecorView(), "Salvar").performClick();
        TestSupport.idle();
    }

    private static Button findButton(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject stored() throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
