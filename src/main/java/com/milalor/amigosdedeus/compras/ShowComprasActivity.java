/*
 * Shows a product page in a WebView, loading the URL passed in the comprar extra. It keeps
 * followed links inside the same view. A custom WebViewClient shows a progress bar when each page
 * starts loading and hides it when the page finishes. Because link taps are reloaded in place, the
 * bar also tracks those navigations.
 */
package com.milalor.amigosdedeus.compras;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class ShowComprasActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_compras);

        setTitle("Detalhes do produto");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent rec = getIntent();
        String descr = rec.getStringExtra("descr");
        String titulo = rec.getStringExtra("titulo");
        String foto = rec.getStringExtra("foto");
        String url = rec.getStringExtra("comprar");

        progressBar = findViewById(R.id.progressBarCompras);
        webView = findViewById( R.id.webViewCompras );

        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled( true );
        // With zoom support off, the page cannot be zoomed by gestures or controls, whatever the
        // built-in controls setting.
        webSettings.setSupportZoom( false );
        webSettings.setBuiltInZoomControls( true );
        // url is the comprar extra that EbookFragment or OutrosFragment copied from the tapped
        // item.
        webView.loadUrl(url);
        // This client replaces the plain one set above, and it carries the progress and navigation
        // handling.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                //Mostra o indicador de carregamento
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps link taps inside the
                // WebView instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            // This runs as each page load finishes. INVISIBLE rather than GONE keeps the bar's
            // layout space, so the page does not shift when the bar hides.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                //Esconde o indicador de carregamento
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

    }
}
