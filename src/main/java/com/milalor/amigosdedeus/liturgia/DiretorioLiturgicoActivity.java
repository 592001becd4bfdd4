/*
 * onCreate loads one fixed page and keeps each followed link in the same WebView, showing the
 * progress bar while a page loads. onKeyDown and onOptionsItemSelected follow the same rule: they
 * go back in the WebView's history while it has pages and close the screen only at its start.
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

/**
 * Opens the liturgical directory page inside a WebView. Both back and the toolbar arrow walk its
 * page history before the screen closes.
 */
public class DiretorioLiturgicoActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liturgia_das_horas);
        setTitle("Diretório Litúrgico");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The client set at the end of onCreate replaces this one.
        webView.setWebViewClient(new WebViewClient());

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);

        webView.loadUrl("https://amigos-site.example/amigosdedeus/diretorio-liturgico");
        webView.setWebViewClient(new WebViewClient() {
            // These methods carry no @Override, but their signatures match WebViewClient's, so
            // they still override it.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Returning true after loading the link here keeps every link inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });


    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Only the back key's down event is consumed here; up events and other keys fall through
        // to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keycode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, the toolbar arrow included, counts as one step back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

        return true;

    }
}
