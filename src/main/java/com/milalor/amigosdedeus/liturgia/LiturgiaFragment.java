/*
 * Builds the liturgy menu: onCreateView inflates the layout, binds eight buttons and gives each
 * one a listener that starts its own activity, using the hosting activity as the Intent's context.
 * It also writes MainActivity's shared static fields. SAIR is set to "NAO" when the view is
 * created, and the toolbar logo is swapped in onStart, so both happen again whenever this fragment
 * comes back.
 */
package com.milalor.amigosdedeus.liturgia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class LiturgiaFragment extends Fragment {

    private WebView webView;
    private Button buttonLiturgiaDiaria, buttonOracoesEucaristicas, buttonAnoLiturgico, buttonSantos,
    buttonDiretorioLiturgico, buttonLiturgiaDasHoras, buttonBencaoSantissimo, buttonCantoLiturgico;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it early and conflict with that.
        View view = inflater.inflate(R.layout.fragment_liturgia, container, false);

        buttonLiturgiaDiaria = view.findViewById(R.id.buttonLiturgiaDiaria);
        buttonOracoesEucaristicas = view.findViewById(R.id.buttonOracoesEucaristicas);
        buttonAnoLiturgico = view.findViewById(R.id.buttonAnoLiturgico);
        buttonSantos = view.findViewById(R.id.buttonSantos);
        buttonDiretorioLiturgico = view.findViewById(R.id.buttonDiretorioLiturgico);
        buttonLiturgiaDasHoras = view.findViewById(R.id.buttonLiturgiaDasHoras);
        buttonBencaoSantissimo = view.findViewById(R.id.buttonBencaoSantissimo);
        buttonCantoLiturgico = view.findViewById(R.id.buttonCantoLiturgico);
        // Written on every view creation, so the static value is "NAO" while this screen is shown,
        // whatever another screen set before.
        MainActivity.SAIR = "NAO";

        // Each listener below follows the same pattern: an explicit Intent from getActivity() to
        // one screen, started from the fragment. A new entry needs a button id in the layout, a
        // field, a findViewById and a listener like these.
        buttonLiturgiaDiaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LiturgiaDiariaActivity.class));
            }
        });

        buttonOracoesEucaristicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OracoesEucaristicasActivity.class));
            }
        });

        buttonAnoLiturgico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AnoLiturgicoActivity.class));
            }
        });

        buttonSantos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SantosDoDiaActivity.class));
            }
        });

        buttonDiretorioLiturgico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DiretorioLiturgicoActivity.class));
            }
        });

        buttonLiturgiaDasHoras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LiturgiaDasHorasActivity.class));
            }
        });

        buttonBencaoSantissimo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BencaoSantissimoActivity.class));
            }
        });

        buttonCantoLiturgico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CantoLiturgicoActivity.class));
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so coming back to it restores this banner even if
        // another screen changed the shared toolbar logo. It requires MainActivity.toolbar to be
        // assigned before this fragment starts.
        MainActivity.toolbar.setLogo(R.drawable.bannerliturgia);
    }

}
