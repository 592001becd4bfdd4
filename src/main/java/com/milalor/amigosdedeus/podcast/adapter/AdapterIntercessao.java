/*
 * Binds a list of Intercessao_Classe teachings to RecyclerView rows, each showing a title, an
 * HTML-rendered description and a photo. onCreateViewHolder inflates adapter_podcast_intercessao,
 * and MyViewHolder looks up its three views once per inflated row. onBindViewHolder then fills
 * those views from the item at the given position, loading the photo through Glide with the
 * hosting PodcastIntercessaoActivity.
 */
package com.milalor.amigosdedeus.podcast.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.podcast.PodcastIntercessaoActivity;
import com.milalor.amigosdedeus.podcast.model.Intercessao_Classe;

import java.util.List;

public class AdapterIntercessao extends RecyclerView.Adapter<AdapterIntercessao.MyViewHolder> {

    /**
     * The list is kept by reference, so getItemCount follows its current size. Changes made to it
     * elsewhere still need a RecyclerView notify call before they are drawn.
     */
    private List<Intercessao_Classe> ensinos;
    public PodcastIntercessaoActivity context;

    public AdapterIntercessao(List<Intercessao_Classe> ensinos, PodcastIntercessaoActivity context) {
        this.ensinos = ensinos;
        this.context = context;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_podcast_intercessao, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       Intercessao_Classe ensino = ensinos.get(position);

       holder.titulo.setText(ensino.getTituloEnsino());
       // Html.fromHtml turns markup in the description into styled text instead of showing the
       // tags.
       holder.descr.setText(Html.fromHtml(ensino.getDescrEnsino()));
       Uri uriLink = Uri.parse(ensino.getLinkEnsino());

       if(ensino.getFotoEnsino()!= null){
           Uri url = Uri.parse(ensino.getFotoEnsino());
           Glide.with(context).load(url).into(holder.foto);
       }else {
           holder.foto.setImageResource(R.drawable.padrao);
       }
    }

    @Override
    public int getItemCount() {
        return ensinos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView descr;
        ImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            titulo = itemView.findViewById(R.id.textTituloEnsino);
            descr = itemView.findViewById(R.id.textDescEnsino);
            foto = itemView.findViewById(R.id.imageFotoEnsino);
        }
    }

}
