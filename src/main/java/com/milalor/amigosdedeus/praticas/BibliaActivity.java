package com.milalor.amigosdedeus.praticas;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Esta activity é responsável por carregar o WebView da Bíblia Ave-Maria.
 */

public class BibliaActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblia);
        setTitle("Bíblia Ave-Maria");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar); //implementação da roda de carregamento.

        //Configurar webView
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(false); //Desativar função zoom.
        webView.loadUrl("http://www.claret.org.br/biblia"); //URL da Bíblia Ave_Maria

        webView.setWebViewClient(new WebViewClient(){

            //Inicia o carregamento da roda de progresso
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            //Carregará a URL dentro da WebView e não do Google
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            //Para o carregamento da roda de progresso.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    //Habilita o botão físico/digital 'voltar' do seu celular para funcionar dentro da WebView.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if ((keyCode == KeyEvent.KEYCODE_BACK))
            {
                if(webView.canGoBack())
                {
                    webView.goBack();
                }
                else
                {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //Adiciona o comportamento do botão 'voltar' para a seta na ActionBar.
    public boolean onOptionsItemSelected(MenuItem item){
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            finish();
        }
        return true;
    }
}
