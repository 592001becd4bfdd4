/*
 * Shows the web page of one ministry or commission inside a WebView. onCreate reads the "nomeMin"
 * extra sent by MinisteriosFragment and maps it to a URL through a switch on exact names. It then
 * loads that URL with JavaScript on and zoom off, while a progress bar tracks each page load.
 * Links clicked in the page open in the same WebView. Both the hardware back key and the toolbar
 * arrow step back through the WebView history before closing the activity.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class MinisteriosRccCtaActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Assigned only by the switch in onCreate. A name that matches no case leaves it null when
     * loadUrl runs.
     */
    private String link;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ministerios_rcc_cta);
        setTitle("Ministérios e Comissões"); // altera o título do toolbar

        //activar a seta para voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //recuperar ministerio selecionada
        Intent intent = getIntent();
        // The switch below compares this value exactly, case and spaces included. "Ministério
        // Jovem" matches, but "ministério jovem" does not, and neither does a copy with a trailing
        // space. A missing extra gives null, and switching on a null String throws
        // NullPointerException.
        String ministerio =  intent.getStringExtra("nomeMin");
        String nomeMin2 =  intent.getStringExtra("nome");
        Log.i("NOMEMIN2","NOMEMIN: "+ministerio);

        // Each label must equal the value that MinisteriosFragment sends from
        // getMinisteriosNomeMin() for that item.
        switch (ministerio){
            case "Ministério de Prega\u00E7\u00E3o":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-1";
                break;
            case "Ministério para as Famílias":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-8";
                break;
            case "Ministério para as Crianças":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-9";
                break;
            case "Ministério Jovem":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-4";
                break;
            case "Ministério de Comunicação Social":
                link="https://site.example/meusite/mil-amigos";
                break;
            case "Ministério de Música e Artes":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-3";
                break;
            case "Ministério de Fé e Política":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-6";
                break;
            case "Ministério de Intercessão":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-5";
                break;
            case "Minist\u00e9rio de Ora\u00e7\u00e3o por Cura e Liberta\u00e7\u00e3o":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-2";
                break;
            case "Ministério de Formação":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao-7";
                break;
            case "Ministério de Promoção Humana":
                link="https://site.example/meusite/c%C3%B3pia-mincomunicacao";
                break;
            case "Comissão Semeando a Vida no Espírito":
                link="https://site.example/meusite/c%C3%B3pia-c%C3%B3pia-commissao-2";
                break;
            case "Comissão de Formação":
                link="https://site.example/meusite/c%C3%B3pia-minpromocao-1";
                break;
            case "Comissão para Missão":
                link="https://site.example/meusite/c%C3%B3pia-minpromocao";
                break;
            case "Escola de Escuta Profética":
                link="https://site.example/meusite/c%C3%B3pia-minpromocao-2";
                break;
            case "LITURGIA":
                link="https://site.example/meusite/c%C3%B3pia-c%C3%B3pia-commissao";
                break;
            case "Ministério Universidades Renovadas":
                link="https://site.example/meusite/c%C3%B3pia-minpromocao-3";
                break;
            case "RENASEM":
                link="https://site.example/meusite/c%C3%B3pia-minpromocao-4";
                break;
            case "BRIGADISTAS":
                link="https://site.example/meusite/c%C3%B3pia-c%C3%B3pia-commissao-1";
                break;
        }


        progressBar = findViewById(R.id.progressBarMinisterios);

        webView = findViewById(R.id.webViewMinisterios);
        WebSettings webSettings = webView.getSettings();
        // A later call replaces this plain client with one that also drives the progress bar.
        // Until then, this client keeps pages inside the WebView.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        //Definir a url a ser carregada
        webView.loadUrl(link);
        Log.i("LINK","LINK: "+link);
        //visualizar janela de progresso na webview
        webView.setWebViewClient(new WebViewClient(){
            // Shows the bar whenever any page starts loading, including pages reached through
            // links. onPageFinished hides it again.
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }
            // Loads every clicked link in this same WebView and returns true, so the system does
            // not hand it to another app. Those pages then enter the history that the back
            // handlers walk.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view, url);
               // INVISIBLE keeps the bar's space in the layout, unlike GONE.
               progressBar.setVisibility(ProgressBar.INVISIBLE);
            }

            });

    }

    //usando a tecla de voltar atrás qdo não tiver a pag. anterior
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key moves back one page in the WebView history, and on the first page it closes
        // the activity. Returning true stops the default back action, which would close the
        // activity even when there is history left.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //usando o botão de voltar do topo
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item arrives here, and each is treated like the back key. So the toolbar
        // arrow goes back one page, or closes the activity on the first page. Returning true marks
        // the item as handled.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }

        return true;
    }
}
