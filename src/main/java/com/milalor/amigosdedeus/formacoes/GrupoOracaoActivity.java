package com.milalor.amigosdedeus.formacoes;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Screen that shows one web page in a WebView, with a progress bar while pages load; the back key
 * walks the page history before leaving.
 */
public class GrupoOracaoActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo_oracao);

        setTitle("Grupo de Oração");

        ActionBar actionBar = getSupportActionBar();
        // The theme must give this activity an action bar, since getSupportActionBar returns null
        // without one; the up arrow it shows arrives in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);

        webView.loadUrl(" https://amigos-site.example/amigosdedeus/carismas");
        // This client replaces the one set above, so only these callbacks drive the progress bar
        // and link handling.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link opens in this same WebView rather than an outside browser, and joins
                // the history that the back key walks.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE keeps the bar's space in the layout, so the page does not shift when
                // loading ends.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Back goes one page back while there is history, otherwise closes the screen; other keys take
     * the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //Verifica se a tecla pressionada foi o voltar
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)){

            //Se o histórico de navegação da WebView não estiver
            //no início, faz a WebView voltar uma página
            if(webView.canGoBack()){
                webView.goBack();
                //Senão, volta para a Activity anterior
            }else{
                finish();
            }

            //Retorna true para evitar que o sistema execute seu comportamento padrão
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Any menu item, the up arrow included, closes the screen whatever the page history holds, and
     * is always reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (webView.canGoBack()) {
            finish();

            //Volta para a Activity anterior
        }else{
            finish();
        }
        return true;
    }
}
