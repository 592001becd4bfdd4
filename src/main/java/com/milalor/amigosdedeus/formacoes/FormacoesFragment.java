/*
 * Shows the formations menu, a screen of four buttons that each start their own activity; three of
 * them are the WebView screens in this package. Building the view writes "NAO" to the static
 * MainActivity.SAIR, the same flag HomeFragment sets to "SIM". Each time the fragment starts, it
 * puts its banner as the logo on the static MainActivity.toolbar.
 */
package com.milalor.amigosdedeus.formacoes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class FormacoesFragment extends Fragment {

    private Button buttonSVE, buttonCarismas, buttonEscutaProfetica, buttonGrupoOracao;

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {

        MainActivity.SAIR = "NAO";

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; attaching it here as well would give it a second parent.
        View root = inflater.inflate(R.layout.fragment_formacoes, container, false);
        buttonSVE = root.findViewById(R.id.buttonSVE);
        buttonCarismas = root.findViewById(R.id.buttonCarismas);
        buttonGrupoOracao = root.findViewById(R.id.buttonGrupoOracao);
        buttonEscutaProfetica = root.findViewById(R.id.buttonEscutaProfetica);

        buttonSVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),SveActivity.class));
            }
        });
        buttonCarismas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),CarismasActivity.class));
            }
        });
        buttonGrupoOracao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),GrupoOracaoActivity.class));
            }
        });
        buttonEscutaProfetica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),EscutaProfeticaActivity.class));
            }
        });


        return root;
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again, such as after one of the
        // launched activities closes, so the banner replaces any logo that another screen left on
        // the shared toolbar.
        MainActivity.toolbar.setLogo(R.drawable.bannerformacao);

    }
}
