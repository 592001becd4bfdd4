/*
 * Screen of six buttons, inflated from fragment_praticas, where each button starts a different
 * activity. It also writes to two static members of MainActivity: it resets SAIR when the view is
 * built and sets the toolbar logo on every start. MainActivity must therefore have assigned its
 * toolbar before this fragment starts.
 */
package com.milalor.amigosdedeus.praticas;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class PraticasFragment extends Fragment {

    private RosarioFragment rosarioFragment;
    private Button buttonRosario;
    private Button buttonOracaoPessoal;
    private Button buttonEscrituras;
    private Button buttonSacramnetos;
    private Button buttonJejum;
    private Button buttonCapela;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_praticas, container, false);
        // The static MainActivity.SAIR is set to "NAO" each time this view is created, before any
        // listener is attached.
        MainActivity.SAIR = "NAO";
        buttonRosario = root.findViewById(R.id.buttonRosario);
        buttonOracaoPessoal = root.findViewById(R.id.buttonOracaoPessoal);
        buttonEscrituras = root.findViewById(R.id.buttonEscrituras);
        buttonSacramnetos = root.findViewById(R.id.buttonSacramnetos);
        buttonJejum = root.findViewById(R.id.buttonJejum);
        buttonCapela = root.findViewById(R.id.buttonCapela);

        //Configura eventos de clique

        buttonRosario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RosarioActivity.class));
            }
        });

        buttonOracaoPessoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OracaoPessoalActivity.class));
            }
        });

        buttonEscrituras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  startActivity(new Intent(getActivity(), BibliaActivity.class));
            }
        });

        buttonSacramnetos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PenitenciaActivity.class));
            }
        });

        buttonJejum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(getActivity(), JejumActivity.class));

            }
        });

        buttonCapela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CapelaActivity.class));
            }
        });


        // The root is returned unattached because inflate was called with attachToRoot false; the
        // fragment manager adds it to the container.
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart rather than in onCreateView so the logo is set again whenever
        // the fragment becomes visible, including on return from any activity it launched. It
        // relies on MainActivity.toolbar already being assigned.
        MainActivity.toolbar.setLogo(R.drawable.bannerpraticas);

    }
}
