/*
 * Shows a fixed prayer text for the Benediction in a WebView. onCreate builds one HTML page by
 * joining string blocks in reading order, loads it from memory, and then attaches a client that
 * keeps links inside the same WebView and toggles the progress bar around each page load. A small
 * script at the end of the page recolors the heading, so the page depends on JavaScript being
 * enabled in the settings step. The back press is intercepted and answered with a confirmation
 * dialog, so the screen closes only when the user confirms.
 */
package com.milalor.amigosdedeus.liturgia;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class BencaoSantissimoActivity extends AppCompatActivity {

    /**
     * Shared with the WebViewClient callbacks, which show it when a page starts and hide it when
     * it finishes, so it must be assigned in onCreate before the client is attached.
     */
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bencao_santissimo);

        progressBar = findViewById(R.id.progressBar);
        setTitle("Bênção do Santíssimo");
        // getSupportActionBar() returns null when the theme provides no action bar, so this call
        // requires the activity's theme to supply one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Kept in a final local so the anonymous client below can refer to it.
        final WebView wv = findViewById(R.id.webView);

        WebSettings webSettings = wv.getSettings();
        // Needed by the inline script appended at the end of the page; with JavaScript off the
        // heading would keep its green inline color.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);

        // Uses a full image address with inline styling: display block plus automatic left and
        // right margins center the image, and the border frames it.
        String urlImageBanner = "<img src=\"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQLRP_3wUWkB8buXAyzbAnPPc1ugLcxtn19zfhAX4-3D4XbGSjy6A&s\" style=\"border: 5px solid green; margin-left: auto; margin-right: auto; display: block;\"/>";
        // The id "h3" is the hook the closing script looks up, so renaming it here requires the
        // same change in the script string.
        String h3 = "<h3 id=\"h3\"style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">Bênção do Santíssimo Sacramento</h3>";
        String antesBencao = "<i>(Canto antes da bênção)</i>";
        // WebView treats the "\n" characters as ordinary whitespace, so the hymn verses flow
        // together as one paragraph, and only the <br> tags produce visible line breaks.
        String cantoUm = "<br>" +
                "<p style=\"text-align: justify;color: black;font-family: \"Lucida\", Sans, serif;\">Tão sublime Sacramento adoremos neste altar,\n" +
                "pois o Antigo Testamento deu ao Novo o seu lugar.\n" +
                "Venha a fé por suplemento os sentidos completar.\n" +
                "Ao eterno Pai cantemos a Jesus, o redentor,\n" +
                "Ao Espírito exaltemos, na Trindade eterno amor.\n" +
                "Ao Deus uno e trino demos a alegria do louvor. Amém!" +
                "<br><br>" +
                "<b>V. Do céu lhes destes o pão." +
                "<br><br>\n" +
                "<b>R.</b> Que contém todo o sabor.</b><br>" +
                "</p>\n";
        // The closing prayer ends with the italic cue that leads into the blessing block below;
        // its source line breaks collapse in the same way as the hymn's.
        String oremos = "\n" +
                "<h3 style=\"color: green;font-family: \"Lucida\", Sans, serif;\">Oremos</b></h3>\n" +
                "<p style=\"text-align: justify;color: black;font-family: \"Lucida\", Sans, serif;\">" +
                "– Senhor, que, neste admirável sacramento, nos deixastes o memorial\n" +
                "de vossa paixão, concedei-nos a graça de venerar de tal modo os\n" +
                "sagrados mistérios de vosso corpo e sangue, que possamos experimentar\n" +
                "sempre em nós o fruto de vossa redenção. Vós que viveis e reinais\n" +
                "com o Pai e o Espírito Santo." +
                "<br><br>\n" +
                "<b>R. Amém.</b>" +
                "<br><br>\n\n" +
                "<i>(Segue-se a Bênção do Santíssimo)</i></p>\n";

        // The blessing formulas are rendered as a bulleted list in red, set apart from the black
        // body text.
        String bencaoTitulo = "\n" +
                "<h3 style=\"text-align: center;color: green;font-family: \"Lucida\", Sans, serif;\">BENÇÃO </h3>\n" +
                "<p>" +
                    "<ul style=\"text-align: justify;color: red;font-family: \"Lucida\", Sans, serif;\">" +
                        "<li>Deus vos abençoe e vos guarde!</li>\n" +
                        "<li>Que Ele vos ilumine com a luz da sua face e vos seja favorável.</li>\n" +
                        "<li>Que Ele vos mostre o seu rosto e vos traga a paz.</li>\n" +
                        "<li>Que ele vos dê a saúde do corpo e da alma.</li>" +
                    "</ul>" +
                "</p>\n";

        String posBencao = "\n" +
                "<p style=\"text-align: justify;color: black;font-family: \"Lucida\", Sans, serif;\">" +
                "<i>(Após a bênção)</i><br></p>\n";

        // The acts of praise form a list followed by the intercession paragraph; the trailing <br>
        // tags leave space at the bottom of the page.
        String louvor  = "\n" +
                "<h3 style=\"text-align: center;color: green;font-family: \"Lucida\", Sans, serif;\">ATO DE LOUVOR</h3>\n" +
                "\n" +
                "<p style=\"text-align: justify;color: black;font-family: \"Lucida\", Sans, serif;\">" +
                        "<ul>" +
                            "<li>Bendito seja Deus.</li>\n" +
                            "<li>Bendito seja o seu santo nome.</li>\n" +
                            "<li>Bendito seja Jesus Cristo, verdadeiro Deus e verdadeiro homem.</li>\n" +
                            "<li>Bendito seja o nome de Jesus.</li>\n" +
                            "<li>Bendito seja o seu Sacratíssimo coração.</li>\n" +
                            "<li>Bendito seja o seu preciosismo sangue.</li>\n" +
                            "<li>Bendito seja Jesus no Santíssimo sacramento do altar.</li>\n" +
                            "<li>Bendito seja o Espírito Santo Paráclito.</li>\n" +
                            "<li>Bendita seja a grande mãe de Deus, Maria santíssima.</li>\n" +
                            "<li>Bendita seja sua santa e imaculada conceição.</li>\n" +
                            "<li>Bendita seja sua gloriosa assunção.</li>\n" +
                            "<li>Bendito seja o nome de Maria, virgem e mãe.</li>\n" +
                            "<li>Bendito seja são José, seu castíssimo esposo.</li>\n" +
                            "<li>Bendito seja Deus, nos seus anjos e nos seus santos.</li>" +
                        "</ul>" +
                "\n\n" +
                "<p style=\"text-align: justify;color: black;font-family: \"Lucida\", Sans, serif;\">" +
                "Deus e Senhor nosso, protegei a vossa Igreja, dai-lhe santos pastores\n" +
                "e dignos ministros. Derramai as vossas bênçãos sobre o nosso Santo Padre,\n" +
                "o papa, sobre o nosso bispo, sobre o nosso pároco e todo o clero, sobre\n" +
                "o chefe da nação e do Estado e sobre todas as pessoas constituídas\n" +
                "em dignidade para que governem com justiça.\n" +
                "Dai ao povo brasileiro paz constante e prosperidade completa. Favorecei\n" +
                "com os efeitos contínuos de vossa bondade o Brasil, este (arce) bispado,\n" +
                "a paróquia em que habitamos, cada um de nós em particular e todas as\n" +
                "pessoas por quem somos obrigados a rezar ou que se recomendaram as\n" +
                "nossas orações. Tende misericórdia das almas dos fiéis que padecem\n" +
                "no purgatório. Dai-lhes, Senhor, o descanso e a luz eterna." +
                "<br><br>\n\n" +
                "(Pai nosso, Ave-maria, Glória ao Pai)" +
                "</p>"+
                "<br><br>";

        // These three pieces put the script after every element above, so getElementById('h3')
        // finds the heading when it runs and switches its color from green to red; finalizar also
        // closes the body and html tags opened in RT.
        String script = "<script type=\"text/javascript\">";
        String codigo = "document.getElementById('h3').style.color ='#ff0000';";
        String finalizar = "</script></body></html>";

        // The concatenation order is the display order, and a new block must go before script so
        // that the script still comes last.
        String RT = "<html><body>" + urlImageBanner + h3 + antesBencao + cantoUm + oremos + bencaoTitulo + posBencao + louvor + script + codigo + finalizar;

        // Loads the string directly instead of fetching a page; with a null base URL relative
        // references have nothing to resolve against, which is why the banner uses a full address.
        wv.loadDataWithBaseURL(null, RT, "text/html", "UTF-8", null);

        wv.setWebViewClient(new WebViewClient() {
            // Fires for the in-memory page and for every link followed inside the WebView, showing
            // the bar until onPageFinished hides it.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Loads the clicked link in this same WebView and returns true to report that the
            // navigation has been handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // INVISIBLE hides the bar but keeps its space in the layout, so the page does not
            // shift when loading ends.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }



            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
                    wv.goBack();
                    return true;
                }
                return BencaoSantissimoActivity.super.onKeyDown(keyCode, event);
            }

        });
    }

    /**
     * Only the nav_mensagem item is consumed here, doing nothing but returning true; every other
     * item, including the up arrow enabled in onCreate, goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.nav_mensagem:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behavior entirely: super is never called, so the activity ends
     * only through finish() in the positive button, and back never steps through WebView history.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the title and message shown in the Alert
        builder.setTitle("Exit");
        builder.setMessage("Do you really want to exit?");

        // Set Cancelable false so a click outside the Dialog Box keeps it shown
        builder.setCancelable(false);

        // Set the positive button with yes name
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // When the user clicks yes this screen is closed
            finish();
        });

        // Set the Negative button with No name
        builder.setNegativeButton("No", (dialog, which) -> {
            // If user click no then dialog box is canceled.
            dialog.cancel();
        });

        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
    }

}
