/*
 * Presents a fixed set of buttons, each tied to one video channel. Tapping a button starts
 * CanalVideoActivity and writes that channel's id and display name into the public static fields
 * CANAL_ID and CANAL_NOME. The intent carries no extras, so those fields are the only place the
 * choice is recorded. Creating the view also resets MainActivity.SAIR, and every onStart puts the
 * videos banner in the main toolbar, so onStart depends on MainActivity.toolbar already being
 * non-null.
 */
package com.milalor.amigosdedeus.pregacoes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class PregacoesFragment extends Fragment {

    /**
     * Channel id of the most recently tapped button; it is null until the first tap and, being
     * static, is shared by every instance of this fragment.
     */
    public static String CANAL_ID;
    /**
     * Display name paired with CANAL_ID; each click handler overwrites both together.
     */
    public static String CANAL_NOME;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public PregacoesFragment() {
    }

    /**
     * Inflates the layout and wires each button to its channel; savedInstanceState is never read,
     * so the view is rebuilt identically each time.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity.SAIR = "NAO";
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_pregacoes, container, false);


        // Each id must exist in fragment_pregacoes; a missing one yields null here and a
        // NullPointerException at its setOnClickListener call below.
        Button buttonPregacoesRcc = rootView.findViewById(R.id.buttonPregacoesRcc);
        Button buttonVideosMaria = rootView.findViewById(R.id.buttonVideosMaria);
        Button buttonVideosPapa = rootView.findViewById(R.id.buttonVideosPapa);
        Button buttonFilmesCatolicos = rootView.findViewById(R.id.buttonFilmesCatolicos);
        Button buttonTVCancaoNova = rootView.findViewById(R.id.buttonTVCancaoNova);
        Button buttonTVSeculo = rootView.findViewById(R.id.buttonTVSeculo);
        Button buttonHistoriaReligioes = rootView.findViewById(R.id.buttonHistoriaReligioes);
        Button buttonTVAparecida = rootView.findViewById(R.id.buttonTVAparecida);
        Button buttonHistoriaDaIgreja = rootView.findViewById(R.id.buttonHistoriaDaIgreja);
        Button buttonLinaLuz = rootView.findViewById(R.id.buttonLinaLuz);
        Button buttonHesed = rootView.findViewById(R.id.buttonHesed);
        Button buttonRCCBrasil = rootView.findViewById(R.id.buttonRCCBrasil);


        // Every listener below follows the same pattern: launch the channel screen, then record
        // the channel id and name, with only the two strings differing per button.
        buttonPregacoesRcc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // startActivity only queues the launch, and the new activity is created later on
                // the main thread after this handler returns, so the two assignments that follow
                // are already in place by then.
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCrj3AbOF1fj9dUwM_IBQP6g";
                CANAL_NOME = "Canal RCC Curitiba";
            }
        });

        buttonRCCBrasil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCVqMfEhMMNaQvyYfrfcPxXw";
                CANAL_NOME="Canal da RCCBRASIL";
            }
        });

        buttonVideosMaria.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCnfoCY8MR_3ByRiJIy6JaPw";
                CANAL_NOME="Aparições de N. Senhora em Medjugorje";
            }
        });


        buttonVideosPapa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCGYSq4b4DXmtK4jyq6r-FYg";
                CANAL_NOME="Vídeos do Papa";
            }
        });

        buttonFilmesCatolicos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCBpwS_TPjdLt_FLgl0ZtZAg";
                CANAL_NOME="Vídeos da TV Evangelizar";
            }
        });

        buttonTVCancaoNova.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCVrKQMmA2ew9LFzeIDaOFgw";
                CANAL_NOME="TV Canção Nova";
            }
        });

        buttonTVSeculo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCGm27Ndv8a-0yUJFVpRwkDQ";
                CANAL_NOME="TV Século 21";
            }
        });

        buttonHistoriaReligioes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UC_W_d-kahqZnqY55T4pnuSA";
                CANAL_NOME="Santos da Igreja";
            }
        });

        buttonTVAparecida.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCfYrK5JU5EznsnK3wQE7iIg";
                CANAL_NOME="TV Aparecida";
            }
        });

        buttonHistoriaDaIgreja.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCrEaroJmT4uTBU-z5ijntgg";
                CANAL_NOME="História da Igreja";
            }
        });

        buttonLinaLuz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UC5s0VrX9iWTuMIP4RvKrRGA";
                CANAL_NOME = "Mensagens de N. Senhora";
            }
        });

        buttonHesed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CanalVideoActivity.class));
                CANAL_ID = "UCm_nEAH7DCfjmXUbNkN6JFw";
                CANAL_NOME= "Instituto Hesed";
            }
        });

        return rootView;
    }

/**
 * Método Set logo de vídeos no banner da Main Activity
 *
 */

@Override
public void onStart()
{
    // super.onStart must be called first, as the Fragment base class requires.
    super.onStart();
    // Runs on every start, so coming back to this screen from another one restores the videos
    // banner.
    MainActivity.toolbar.setLogo(R.drawable.bannervideos);
}

}
