/*
 * Lists the videos of the channel picked in PregacoesFragment, read from its static CANAL_ID and
 * CANAL_NOME. onCreate sets up the toolbar and title and calls recuperarVideos with an empty
 * search. That method sends an asynchronous YouTube request through Retrofit, and a successful
 * response replaces the videos field and calls configurarRecyclerView, which attaches the adapter
 * and a click handler. Tapping a row opens PregacoesActivity with that video's id, description,
 * title and publish date as extras.
 */
package com.milalor.amigosdedeus.pregacoes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.pregacoes.Adapter.AdapterVideo;
import com.milalor.amigosdedeus.pregacoes.api.YoutubeService;
import com.milalor.amigosdedeus.pregacoes.helper.RetrofitConfig;
import com.milalor.amigosdedeus.pregacoes.helper.YoutubeConfig;
import com.milalor.amigosdedeus.pregacoes.model.Item;
import com.milalor.amigosdedeus.pregacoes.model.RecyclerItemClickListener;
import com.milalor.amigosdedeus.pregacoes.model.Resultado;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Esta activity é aberta após o usuário selecionar um canal na {@link PregacoesFragment}.
 */

public class CanalVideoActivity extends AppCompatActivity {

    private Resultado resultado;
    /**
     * The constructor starts this as an empty list so it is not null before the response arrives.
     * After a successful call it holds the response's items, and both the adapter and the click
     * handler read it by position.
     */
    private List<Item> videos;
    private RecyclerView recyclerVideos;
    private Retrofit retrofit;

    public CanalVideoActivity() {
        videos = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canal_video);

        //Configurar recyclerView
        recyclerVideos = findViewById(R.id.recyclerVideos);

        //Configurar Ratrofit
        retrofit = RetrofitConfig.getRetrofit();

        //Configura Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Configura título Toolbar
        setTitle(PregacoesFragment.CANAL_NOME);

        //Recuperar vídeos do canal selecionado
        recuperarVideos("");
    }

    /**
     * Spaces in the search text become plus signs before the request, so "santa missa" becomes
     * "santa+missa". The empty string passed from onCreate stays empty.
     */
    private void recuperarVideos(String pesquisa){

        //Substituir espaço por +
        String pesquisaFormatada = pesquisa.replaceAll(" ", "+");

        //recuperar videos do canal selecionado.

        YoutubeService youtubeService = retrofit.create(YoutubeService.class);
        // Besides the fixed strings, the call carries the API key from YoutubeConfig and the
        // channel id chosen in PregacoesFragment, so CANAL_ID must be set before this activity
        // starts.
        Call<Resultado> call = youtubeService.recuperarVideos(
                "snippet", "date", "80",
                YoutubeConfig.CHAVE_YOUTUBE_API, PregacoesFragment.CANAL_ID, pesquisaFormatada
        );

        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse on
        // the main thread, which is why the RecyclerView can be configured directly inside it.
        call.enqueue(new Callback<Resultado>() {
            @Override
            public void onResponse(Call<Resultado> call, Response<Resultado> response) {
                // Only a successful HTTP status updates the list; any other status leaves it as it
                // was.
                if (response.isSuccessful()){
                    resultado = response.body();
                    videos = resultado.items;
                    configurarRecyclerView();
                }
            }

            @Override
            public void onFailure(Call<Resultado> call, Throwable t) {

            }
        });
    }

    public void configurarRecyclerView(){

        AdapterVideo adapterVideo = new AdapterVideo(videos, this);

        //Configura RecyclerView
        recyclerVideos.setHasFixedSize(true);
        recyclerVideos.setLayoutManager(new LinearLayoutManager(this));
        recyclerVideos.setAdapter(adapterVideo);

        //Configura evento de clique no RecyclerView
        recyclerVideos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerVideos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes the same videos list the adapter was built
                                // from, so the tapped row and the data sent match.
                                Item video = videos.get(position);
                                String idVideo = video.id.videoId;
                                String descVideo = video.snippet.description;
                                String titulo = video.snippet.title;
                                String dataVideo = video.snippet.publishedAt;
                                Log.i("DESCR", descVideo);

                                // The extra keys idVideo, descricao, titulo and data are the ones
                                // PregacoesActivity reads back. A null videoId is passed through
                                // as well, and PregacoesActivity then shows a removal notice
                                // instead of playing.
                                Intent intent = new Intent(CanalVideoActivity.this, PregacoesActivity.class);
                                intent.putExtra("idVideo", idVideo);
                                intent.putExtra("descricao", descVideo);
                                intent.putExtra("titulo", titulo);
                                intent.putExtra("data", dataVideo);

                                startActivity(intent);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        //Configura botão de pesquisa
        MenuItem buscar = menu.findItem(R.id.menu_search);

        return true;
    }
}
