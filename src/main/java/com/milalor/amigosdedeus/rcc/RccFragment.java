/*
 * Displays a fixed website inside a WebView with JavaScript enabled, resets MainActivity.SAIR when
 * the view is built, and puts the organisation's banner in the main toolbar on every start.
 */
package com.milalor.amigosdedeus.rcc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class RccFragment extends Fragment {

    private WebView webView;

    public RccFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity.SAIR = "NAO";
        View rootView = inflater.inflate(R.layout.fragment_rcc, container, false);

        webView = rootView.findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.rccbrasil.org.br");


        return rootView;
    }

    /**
     * Método Set rcc logo no banner da Main Activity
     *
     */

    @Override
    public void onStart()
    {
        super.onStart();
        MainActivity.toolbar.setLogo(R.drawable.bannerrccbrasil);
    }

}
