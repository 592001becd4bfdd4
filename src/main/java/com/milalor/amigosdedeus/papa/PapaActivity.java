/*
 * Shows a fixed news web page in a WebView, with a progress bar visible while each page loads.
 * Links stay in the same WebView, and both the back key and the toolbar's up arrow step back
 * through its history before closing the activity. On destroy it puts the app title back on the
 * main toolbar.
 */
package com.milalor.amigosdedeus.papa;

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
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.TituloMain;

public class PapaActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papa);
        setTitle("Papa");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar =  findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        final WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("https://www.vaticannews.va/pt/papa.html");

        // Replaces the plain client set above: onPageStarted shows the progress bar and
        // onPageFinished hides it, so it tracks every navigation, history steps included.
        webView.setWebViewClient(new WebViewClient() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while WebView history exists and closes the activity only
        // from the first page; returning true stops the default back handling.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow enabled in onCreate included, behaves like the back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The main toolbar title is restored only when MainActivity.SAIR is the "NÃO" string.
        if(MainActivity.SAIR == "NÃO"){
            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }
}
