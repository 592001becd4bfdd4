/*
 * Plays a single YouTube video chosen in CanalVideoActivity and shows its title, description and
 * publish date. onCreate reads four intent extras and initializes the player only when extras
 * exist, with this activity as the listener. onInitializationSuccess then reformats the date and
 * either loads the video or, when the id is null, shows a removal notice. onInitializationFailure
 * shows a toast with the result.
 */
package com.milalor.amigosdedeus.pregacoes;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.pregacoes.helper.YoutubeConfig;

/**
 ** Esta activity é aberta após o usuário selecionar um vídeo no RecyclerView.
 */

public class PregacoesActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private String idVideo;
    private String descricao;
    private String data;
    private String titulo;
    private TextView textVideoDescricao;
    private TextView textVideoData;
    private TextView textVideoTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregacoes);

        //Configurar player
        textVideoDescricao = findViewById(R.id.textVideoDescricao);
        textVideoData = findViewById(R.id.textVideoData);
        textVideoTitulo = findViewById(R.id.textVideoTitulo);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.viewYoutubePlayer);

        //Recuperar dados para reprodução o vídeo
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // These keys must match the ones CanalVideoActivity puts into the intent.
            idVideo = extras.getString("idVideo");
            descricao = extras.getString("descricao");
            data = extras.getString("data");
            titulo = extras.getString("titulo");
            Log.d("resultado", "descricao: " + descricao);

            //Configura vídeo
            youTubePlayerView.initialize(YoutubeConfig.CHAVE_YOUTUBE_API, this);
        }
    }

    /**
     * b is the wasRestored flag. The video and texts are set only on a fresh initialization, not
     * when the player restores its own state.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer,
                                        boolean b) {

        //verifica se já está sendo carregado
        if (!b){

            /****** Mudar o formato da data */
            String dataString = (String) data.subSequence(0, 10);
            // data must hold at least ten characters that begin with YYYY-MM-DD. Those first ten
            // characters, split on hyphens, give the year, month and day in that order.
            String[] dataSegmentada = dataString.split("-");

            //Seg 1- ano, Seg 2- mês, Seg 3- dia.
            System.out.println(dataSegmentada[0] + "\n" + dataSegmentada[1] + "\n" + dataSegmentada[2]);

            //Setar a data
            String dataPega = dataSegmentada[2]+"/"+dataSegmentada[1]+"/"+dataSegmentada[0];
            // dataPega reorders the parts, so YYYY-MM-DD is shown as DD/MM/YYYY after this prefix.
            String dataPublic = "Publicado em : " + dataPega;

            if (idVideo != null){
                youTubePlayer.loadVideo(idVideo);
                textVideoDescricao.setText(descricao);
                textVideoTitulo.setText(titulo);
            }else {
                //Verificação de caso o vídeo removido seja selecionado. Não ocorra crash.
                Log.i("videoremovido", "VÍDEO REMOVIDO" + idVideo);
                String remover = "Este vídeo foi removido pelo proprietário do canal";
                textVideoDescricao.setText(remover);
            }
            // The date line is set in both branches, so it appears even for a removed video.
            textVideoData.setText(dataPublic);

            Log.i("identvideo", "idVideo: " + idVideo);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {

        // The failure reason's text is appended to the toast message and also logged.
        String erro = "Iniciado NOK" + youTubeInitializationResult;
        Toast.makeText(this, erro, Toast.LENGTH_SHORT).show();
        Log.i("Iniciado", youTubeInitializationResult.toString());
    }
}
