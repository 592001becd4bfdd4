/*
 * Tab page that shows one web page in a WebView with JavaScript and a wide viewport enabled. It
 * sets MainActivity.SAIR to "NÃO", the value the activities check before restoring the toolbar
 * title on destroy. On every start it sets the shared toolbar title to "Mil Amigos".
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class Mil_Amigos_Materias_Fragment extends Fragment
{
    private WebView webView;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) 
{
     MainActivity.SAIR = "NÃO";


    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_mil_amigos_materias, container, false);

    // ONLINE
    webView = view.findViewById(R.id.webView);
    // Keeps navigation from the page inside this WebView.
    webView.setWebViewClient(new WebViewClient());

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    //Recursos de posição de botoes, dedos, etc
    webSettings.setUseWideViewPort(true);

    webView.loadUrl("https://amigos.example/meusite/about-3");

    return view;

}

@Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title is set again whenever the fragment comes back.
        MainActivity.toolbar.setTitle("Mil Amigos" );
    }

}
