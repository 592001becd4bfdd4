/*
 * Opens a WebView page for the nucleus tapped in NucleoFragment. It reads the "nomeMin" and "nome"
 * extras, switches on nomeMin and passes the link field to loadUrl. JavaScript is on and zoom is
 * off. Clicked links stay in the same WebView, and a progress bar is shown while each page loads.
 */
package com.milalor.amigosdedeus.agendarcc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class NucleoRccCtaActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String link;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nucleo_rcc_cta);
        setTitle("Núcleo Diocesano"); // altera o título do toolbar

        //activar a seta para voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //recuperar nucleo selecionado
        Intent intent = getIntent();
        String ministerio =  intent.getStringExtra("nomeMin");
        String nomeNuc =  intent.getStringExtra("nome");

        // Switching on a String throws NullPointerException when the "nomeMin" extra is absent.
        switch (ministerio){
        }


        progressBar = findViewById(R.id.progressBarNucleo);

        webView = findViewById(R.id.webViewNucleo);
        WebSettings webSettings = webView.getSettings();
        // Replaced below by the client that also drives the progress bar.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        //Definir a url a ser carregada
        webView.loadUrl(link);
        Log.i("LINK","LINK: "+link);
        //visualizar janela de progresso na webview
        webView.setWebViewClient(new WebViewClient(){
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }
            // Keeps every clicked link inside this WebView by loading it here and returning true.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view, url);
                // Hides the bar once each page finishes, while keeping its space in the layout.
                progressBar.setVisibility(ProgressBar.INVISIBLE);
            }

        });

    }

}
