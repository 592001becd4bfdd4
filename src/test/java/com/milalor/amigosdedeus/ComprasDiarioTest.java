/*
 * Drives the shopping lists, the diary list and editor, the web-view screens, the request sender
 * and the Mensagem fragment under Robolectric. It checks shown text, started intents, loaded
 * addresses, toasts and the rows DiarioDAO stores. Each test starts from the seeded database,
 * signed-in user and home activity that setUp prepares. A test reaches a screen by clicking a home
 * button, then building the target from the intent that the previous activity started. The helpers
 * openKeeping, save, loadedUrl and hold wrap the Robolectric steps the tests repeat: building a
 * screen from a started intent, clicking the save menu item, reading a WebView's last loaded URL
 * and holding a long press.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.text;
import static com.milalor.amigosdedeus.TestSupport.row;
import static com.milalor.amigosdedeus.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milalor.amigosdedeus.blogluiz.BlogLuizActivity;
import com.milalor.amigosdedeus.compras.ComprasActivity;
import com.milalor.amigosdedeus.compras.ShowComprasActivity;
import com.milalor.amigosdedeus.diarioEspiritual.DiarioEspiritualActivity;
import com.milalor.amigosdedeus.diarioEspiritual.DiarioTextoActivity;
import com.milalor.amigosdedeus.diarioEspiritual.adapter.DiarioDAO;
import com.milalor.amigosdedeus.doutrina.DoutrinaFragment;
import com.milalor.amigosdedeus.igreja.Igreja2Fragment;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.mensagem.WhatsAppActivity;
import com.milalor.amigosdedeus.papa.PapaActivity;
import com.milalor.amigosdedeus.pedidos.PedidosFragment;
import com.milalor.amigosdedeus.rcc.RccFragment;
import com.milalor.amigosdedeus.vaticannews.VaticanNewsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Compras, the spiritual diary, the web pages, Pedidos (WhatsApp) and Mensagem. */
@RunWith(RobolectricTestRunner.class)
public class ComprasDiarioTest {

    /**
     * The home activity setUp starts. Tests click its buttons and read the intents it queues, so
     * it must be created after the database and sign-in are in place.
     */
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Seeds one named user, two ebooks and one other item. Ebook key e1 holds the Vida title
        // and e2 the Batismo title, and the first test expects e2 in row 0, so the list does not
        // follow the order the keys are written in.
        TestSupport.database("{'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}},"
                + "'ebooks':{'e1':{'tituloEbook':'Vida no Espírito','descrEbook':'Seminário',"
                + "'precoEbook':'R$ 20,00','comprarEbook':'https://loja.example/vida'},"
                + "'e2':{'tituloEbook':'Batismo no Espírito','descrEbook':'Ensino',"
                + "'precoEbook':'R$ 15,00','comprarEbook':'https://loja.example/batismo'}},"
                + "'outross':{'o1':{'tituloOutros':'Terço','descrOutros':'Madeira','precoOutros':'R$ 10,00',"
                + "'tipoOutros':'Artigo','comprarOutros':'https://loja.example/terco'}}}");
        // Sign-in comes before startHome so the home screen is created with a signed-in user.
        TestSupport.signIn("maria@example.com");
        home = TestSupport.startHome();
    }

    @Test
    public void comprasListsEbooksAndOutrosAndATapOpensTheProductPage() {
        TestSupport.click(home, R.id.buttonCompras);
        ComprasActivity compras = TestSupport.open(home, ComprasActivity.class);
        ViewPager pager = compras.findViewById(R.id.viewCompras);
        // The page titles confirm the tab order: index 0 is the ebooks and index 1 the other
        // items.
        assertEquals("Ebook", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Outros", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView ebooks = compras.findViewById(R.id.recyclerEbooks);
        // Row 0 is the e2 ebook and row 1 the e1 ebook, so row 1 is the one carrying the R$ 20,00
        // price and the vida address used below.
        assertEquals("Batismo no Espírito", text(ebooks, 0, R.id.textTituloEbook));
        assertEquals("Vida no Espírito", text(ebooks, 1, R.id.textTituloEbook));
        assertEquals("R$ 20,00", text(ebooks, 1, R.id.textPrecoEbook));
        RecyclerView outros = compras.findViewById(R.id.recyclerOutros);
        assertEquals(1, outros.getAdapter().getItemCount());
        assertEquals("Terço", text(outros, 0, R.id.textTituloOutros));
        assertEquals("Artigo", text(outros, 0, R.id.textTipoOutros));

        // Tapping row 1 must start ShowComprasActivity with that item's comprarEbook address,
        // which its WebView then loads.
        TestSupport.tap(ebooks, 1);
        ShowComprasActivity page = TestSupport.open(compras, ShowComprasActivity.class);
        assertEquals("Detalhes do produto", page.getTitle().toString());
        assertEquals("https://loja.example/vida", loadedUrl(page, R.id.webViewCompras));
        // The same page activity serves the other items, loading their comprarOutros address
        // instead.
        TestSupport.tap(outros, 0);
        page = TestSupport.open(compras, ShowComprasActivity.class);
        assertEquals("https://loja.example/terco", loadedUrl(page, R.id.webViewCompras));
    }

    @Test
    public void leavingComprasLeavesNoDatabaseListenerBehind() throws Exception {
        // The baseline is taken with only the home open, so the final comparison ignores whatever
        // listeners the home itself holds.
        int before = TestSupport.listeners();
        TestSupport.click(home, R.id.buttonCompras);
        // openKeeping returns the controller, so this test can drive Compras through pause, stop
        // and destroy itself.
        ActivityController<ComprasActivity> compras = openKeeping(home, ComprasActivity.class);
        // One row in the other-items list proves the data arrived, so a listener was attached
        // before the screen is torn down.
        assertEquals(1, ((RecyclerView) compras.get().findViewById(R.id.recyclerOutros)).getAdapter().getItemCount());
        compras.pause().stop().destroy();
        // Idling after destroy lets any queued removal run before the count is read again.
        TestSupport.idle();
        assertEquals(before, TestSupport.listeners());
    }

    @Test
    public void vidaEspiritualSavesEditsAndDeletesADiaryEntry() {
        TestSupport.click(home, R.id.buttonVidaEspiritual);
        ActivityController<DiarioEspiritualActivity> lista = openKeeping(home, DiarioEspiritualActivity.class);
        RecyclerView recycler = lista.get().findViewById(R.id.recyclerView_DiarioEspiritual);
        // Nothing is seeded for the diary, so the list begins with zero rows.
        assertEquals(0, recycler.getAdapter().getItemCount());

        // New entry: the button opens the editor, the save item stores it and the list shows it.
        lista.get().findViewById(R.id.novo_diario).performClick();
        DiarioTextoActivity texto = TestSupport.open(lista.get(), DiarioTextoActivity.class);
        // The editor pre-fills the date as two-digit day and month, a four-digit year, then hours
        // and minutes. The text is kept to compare with the list row later.
        String data = ((TextView) texto.findViewById(R.id.editData)).getText().toString();
        assertTrue(data, data.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        type(texto, R.id.editTitulo, "Retiro");
        type(texto, R.id.editTexto, "Senhor, obrigado.");
        save(texto);
        // Saving finishes the editor, so isFinishing shows the save path ran to its end.
        assertTrue(texto.isFinishing());
        assertEquals("Sucesso ao salvar Diário!", ShadowToast.getTextOfLatestToast());
        // The test relies on the list reloading its rows when it comes back to the front. The
        // recycler is looked up again afterwards in case the view was replaced.
        lista.pause().stop().restart().start().resume();
        TestSupport.idle();
        recycler = lista.get().findViewById(R.id.recyclerView_DiarioEspiritual);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Retiro", text(recycler, 0, R.id.textTituloDiario));
        // The row's date equals the editor's pre-filled text, so saving stores that text
        // unchanged.
        assertEquals(data, text(recycler, 0, R.id.textDataDiario));

        // A tap opens it for editing; saving updates it.
        TestSupport.tap(recycler, 0);
        // A tap on the row opens the editor filled with the stored title and text.
        texto = TestSupport.open(lista.get(), DiarioTextoActivity.class);
        assertEquals("Retiro", ((EditText) texto.findViewById(R.id.editTitulo)).getText().toString());
        assertEquals("Senhor, obrigado.", ((EditText) texto.findViewById(R.id.editTexto)).getText().toString());
        type(texto, R.id.editTitulo, "Retiro de Carnaval");
        save(texto);
        assertTrue(texto.isFinishing());
        // An existing entry gives the update toast, not the save one. The count below stays at
        // one, so editing replaces the entry rather than adding another.
        assertEquals("Sucesso ao atualizar diario!", ShadowToast.getTextOfLatestToast());
        lista.pause().stop().restart().start().resume();
        TestSupport.idle();
        recycler = lista.get().findViewById(R.id.recyclerView_DiarioEspiritual);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Retiro de Carnaval", text(recycler, 0, R.id.textTituloDiario));

        // A long press asks, and Sim deletes it.
        hold(recycler, 0);
        // The long press shows a platform AlertDialog whose message quotes the entry's current
        // title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deseja excluir este registro: Retiro de Carnaval ?",
                shadowOf(dialog).getMessage().toString());
        // The positive button deletes. The idle that follows lets the deletion and the list
        // refresh finish before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Sucesso ao excluir diário!", ShadowToast.getTextOfLatestToast());
        recycler = lista.get().findViewById(R.id.recyclerView_DiarioEspiritual);
        assertEquals(0, recycler.getAdapter().getItemCount());
        // Checks the store itself, not only the adapter, so a list that merely hid the row would
        // fail.
        assertTrue(new DiarioDAO(RuntimeEnvironment.getApplication()).listar().isEmpty());
    }

    @Test
    public void theBackKeyOnAnEditedEntryLeavesItToTheSaveDialog() {
        TestSupport.click(home, R.id.buttonVidaEspiritual);
        // Opened directly rather than kept, since this test never cycles the list.
        DiarioEspiritualActivity lista = TestSupport.open(home, DiarioEspiritualActivity.class);
        lista.findViewById(R.id.novo_diario).performClick();
        DiarioTextoActivity texto = TestSupport.open(lista, DiarioTextoActivity.class);
        type(texto, R.id.editTitulo, "Retiro");
        // Both a down and an up event are sent, as a real key press delivers them.
        texto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        texto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        // With unsaved text, Back alone does not finish the editor; it shows a dialog instead.
        assertFalse(texto.isFinishing());
        // This dialog is an AppCompat AlertDialog, unlike the platform one of the delete prompt,
        // so the cast below must match. Its positive button saves the entry and finishes the
        // editor.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(texto.isFinishing());
        // The new entry is the only one stored, so it is the first in listar().
        assertEquals("Retiro", new DiarioDAO(RuntimeEnvironment.getApplication()).listar().get(0).getTituloDiario());
    }

    @Test
    public void aDiaryEntryWithoutTitleIsNotSaved() {
        // Built alone, without an intent from the list.
        DiarioTextoActivity texto = Robolectric.buildActivity(DiarioTextoActivity.class).setup().get();
        type(texto, R.id.editTexto, "Texto sem título");
        save(texto);
        assertFalse(texto.isFinishing());
        // No toast at all is raised in this test, so the latest toast is null. An empty title
        // neither finishes the editor nor stores anything.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(new DiarioDAO(RuntimeEnvironment.getApplication()).listar().isEmpty());
    }

    @Test
    public void theWebPagesLoadTheirAddresses() {
        // Each row holds a button id, the activity it starts and the address its WebView must
        // load.
        Object[][] activities = {
                {R.id.buttonPapa, PapaActivity.class, "https://www.vaticannews.va/pt/papa.html"},
                {R.id.buttonVaticanNews, VaticanNewsActivity.class, "https://www.vaticannews.va/pt.html"},
                {R.id.buttonBlogLuiz, BlogLuizActivity.class, "https://amigos-site.example/amigosdedeus/blog"},
        };
        for (Object[] screen : activities) {
            TestSupport.click(home, (Integer) screen[0]);
            // The table holds Object, so the cast to an Activity class is unchecked, hence the
            // suppression.
            @SuppressWarnings("unchecked")
            Activity page = TestSupport.open(home, (Class<? extends Activity>) screen[1]);
            assertEquals(screen[2], loadedUrl(page, R.id.webView));
        }
        // These buttons swap a fragment into the host instead of starting an activity, so the
        // WebView is read from the fragment's view.
        Object[][] fragments = {
                {R.id.buttonIgreja, Igreja2Fragment.class, "https://www.vaticannews.va/pt/igreja.html"},
                {R.id.buttonDoutrina, DoutrinaFragment.class,
                        "https://www.vatican.va/archive/cathechism_po/index_new/prima-pagina-cic_po.html"},
                {R.id.buttonRcc, RccFragment.class, "https://www.rccbrasil.org.br"},
        };
        for (Object[] screen : fragments) {
            TestSupport.click(home, (Integer) screen[0]);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            assertEquals(screen[1], shown.getClass());
            assertEquals(screen[2], shadowOf((WebView) shown.getView().findViewById(R.id.webView)).getLastLoadedUrl());
            // Popping the back stack returns to the home fragment, so the next button is on screen
            // to be clicked.
            home.getSupportFragmentManager().popBackStackImmediate();
            TestSupport.idle();
        }
    }

    @Test
    public void pedidosSendsTheTypedRequestToWhatsApp() {
        TestSupport.click(home, R.id.buttonPedidos);
        WhatsAppActivity pedidos = TestSupport.open(home, WhatsAppActivity.class);
        assertEquals("Pedidos", pedidos.getTitle().toString());
        type(pedidos, R.id.editMensagemWhats, "Rezem pela minha mãe");
        TestSupport.click(pedidos, R.id.buttonEnviarWhats);
        // getNextStartedActivity takes the send intent off the queue.
        Intent sent = shadowOf(pedidos).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Setting the package aims the share at that one app rather than a chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Rezem pela minha mãe", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pedidosRefusesAnEmptyRequestAndSaysWhenWhatsAppIsMissing() {
        WhatsAppActivity pedidos = Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
        // With an empty message the screen shows a toast and starts nothing.
        TestSupport.click(pedidos, R.id.buttonEnviarWhats);
        assertEquals("Escreva o seu pedido", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pedidos).getNextStartedActivity());

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // activity resolves. That is how the test stands for the app being absent; the screen must
        // turn the failure into the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        type(pedidos, R.id.editMensagemWhats, "Rezem por mim");
        TestSupport.click(pedidos, R.id.buttonEnviarWhats);
        assertEquals("O WhatsApp não está instalado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mensagemOpensThePrayerRequestsScreen() {
        TestSupport.click(home, R.id.buttonMensagem);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(shown instanceof PedidosFragment);
        // MainActivity.toolbar is a static field, read here to check the title the button sets.
        assertEquals("Pedidos de Oração", MainActivity.toolbar.getTitle().toString());
        assertTrue(shown.getView().isShown());
    }

    // --- helpers ---

    private static <T extends Activity> ActivityController<T> openKeeping(Activity from, Class<T> screen) {
        // Takes the intent the from-activity started and checks its target before building the
        // screen from it, so the screen sees the extras a real launch carries. The controller is
        // returned so the caller can drive the lifecycle.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        TestSupport.idle();
        return controller;
    }

    private static void save(DiarioTextoActivity texto) {
        // Clicking the item through the shadow runs the editor's options-item handler without
        // opening a menu.
        shadowOf(texto).clickMenuItem(R.id.itemSalvarDiario);
        TestSupport.idle();
    }

    private static String loadedUrl(Activity activity, int webViewId) {
        // Robolectric's WebView loads nothing; it only records the last URL it was given.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** A finger on the row, held for the long-press time. */
    private static void hold(RecyclerView recycler, int position) {
        View child = row(recycler, position);
        // The touch lands 10 pixels inside the row's top-left corner so it hits the row itself.
        float x = child.getLeft() + 10;
        float y = child.getTop() + 10;
        // Down time and event time share the current uptime, as for a fresh touch.
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper 100 ms past the long-press timeout fires the pending
        // long-press check. No ACTION_UP is sent, so the finger stays down and no plain click
        // follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        TestSupport.idle();
    }
}
