/*
 * Shows a saint-of-the-day web page inside the app. A WebView loads the page with JavaScript on,
 * keeps each followed link in the same view, and shows a progress bar while a page loads. The back
 * key walks back through the WebView history and closes the screen only when none is left.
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

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

public class SantosDoDiaActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_santos_do_dia);
        setTitle("Santo do dia");

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("http://www.catolicoorante.com.br/santo_do_dia.php");

        // Replaces the plain client set above. From here on each page start shows progressBar and
        // each finish hides it, and link loads stay in this WebView because the override returns
        // true.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    //necessário para capturar o evento do botão de voltar
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only on key-down. After following two links, for example, two presses return to
        // the first page and a third closes the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //itens da action bar fecham a tela
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any action bar item, including the up arrow, closes the screen whatever the WebView
        // history holds.
        if (webView.canGoBack()) {
            finish();
        } else {
            finish();
        }
        return true;
    }
}
