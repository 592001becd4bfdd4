/*
 * Fragment that fills the fragment_rcc layout with a WebView showing the Church news page. It also
 * sets MainActivity's static SAIR flag each time its view is built.
 */
package com.milalor.amigosdedeus.igreja;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

/**
 * Shows the Church news page in a WebView, in the same layout as RccFragment.
 */
public class Igreja2Fragment extends Fragment {

    private WebView webView;

    /**
     * Public no-argument constructor, which the system needs to recreate the fragment.
     */
    public Igreja2Fragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Shared static flag on MainActivity, which other screens check when they close.
        MainActivity.SAIR = "NAO";
        View rootView = inflater.inflate(R.layout.fragment_rcc, container, false);

        webView = rootView.findViewById(R.id.webView);
        // Links open inside this view.
        webView.setWebViewClient(new WebViewClient());
        // Enables scripts so that the news page can run its own code.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.vaticannews.va/pt/igreja.html");

        return rootView;
    }
}
