/*
 * Opens the address from the "comprarAmigos" extra. When it equals one fixed store address, it is
 * shown in a WebView with a progress bar. Any other address is offered to other apps as a PDF
 * through a chooser. The Back key walks the WebView history before finishing, and the Up arrow
 * finishes the activity.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class ShowEbookAmigosActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ebook_amigos);

        setTitle("Benefícios do Amigo da RCC");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        String descrAmigos = i.getStringExtra("descrAmigos");
        String tituloAmigos = i.getStringExtra("tituloAmigos");
        String fotoAmigos = i.getStringExtra("fotoAmigos");
        String comprarAmigos = i.getStringExtra("comprarAmigos");
        // Only comprarAmigos decides what happens below.
        String linkAmigos = i.getStringExtra("linkOutrosAmigos");

        progressBar = findViewById(R.id.progressBarAmigos);
        webView = findViewById(R.id.webViewAmigos);


        // The book store page opens in the WebView; anything else is handed to a PDF viewer
        if (comprarAmigos.equals("https://ebooks.example/biblioteca")) {

            // Same WebView setup as ShowAmigosActivity: scripts and pinch zoom are enabled before
            // the page loads.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);

            webView.loadUrl(comprarAmigos);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every tapped link inside this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // INVISIBLE keeps the bar's layout space, so the page does not shift when
                    // loading ends.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            // ACTION_VIEW with the "application/pdf" type, so only apps that declare they view
            // PDFs are offered the address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(comprarAmigos), "application/pdf");
            // FLAG_ACTIVITY_CLEAR_TOP is set on the inner intent that the chooser hands on.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The chooser asks every time, under the title "Open File", instead of using a default
            // app.
            Intent intent2 = Intent.createChooser(intent, "Open File");
            // startActivity throws ActivityNotFoundException when nothing can handle the intent.
            // It is caught so the activity does not crash, and the screen stays open with an empty
            // WebView.
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // No app available to open the PDF
            }
        }

    }

    /**
     * Back is consumed only on ACTION_DOWN. It goes back in the WebView while it has history,
     * otherwise it closes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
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

    /**
     * Any selected item, including the Up arrow, finishes the activity whichever branch runs.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (webView.canGoBack() == true){
            finish();
        }else{finish();}
        return true;
    }

}
