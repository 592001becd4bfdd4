/*
 * Binds a list of YouTube search items to rows showing each video's title and its high-size
 * thumbnail, which Glide loads, or the bundled padrao image when no thumbnail exists. The adapter
 * keeps the caller's list instance and reads it on every bind and count, so changes to that list
 * show only after the adapter is notified.
 */
package com.milalor.amigosdedeus.pregacoes.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.pregacoes.model.Item;

import java.util.List;

public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.MyViewHolder> {

    private List<Item> videos;
    private Context context;

    public AdapterVideo(List<Item> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's size parameters are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_video, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Item video = videos.get(position);

        holder.titulo.setText(video.snippet.title);

        // A missing thumbnails object or a missing high size falls back to padrao; setting it
        // explicitly also replaces any image left from a recycled row.
        if (video.snippet.thumbnails != null && video.snippet.thumbnails.high != null) {
            Glide.with(context).load(video.snippet.thumbnails.high.url).into(holder.capa);
        } else {
            holder.capa.setImageResource(R.drawable.padrao);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it must not change without a notify
        // call.
        return videos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        ImageView capa;

        public MyViewHolder(View itemView) {
            super(itemView);

            titulo = itemView.findViewById(R.id.textTituloVideo);
            capa = itemView.findViewById(R.id.imageCapaVideo);
        }
    }

}
