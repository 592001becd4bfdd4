/*
 * Feeds a RecyclerView from a list of Secretarios_classe records, each row showing name, NomeMin
 * value, phone and e-mail as HTML-rendered text beside a photo. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views, and onBindViewHolder to refill a
 * recycled row for a position. Photos load through Glide, tied to the activity that the fragment
 * given to the constructor returns from getActivity().
 */
package com.milalor.amigosdedeus.agendarcc.adapter;

import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.SecrSetorFragment;
import com.milalor.amigosdedeus.agendarcc.model.Secretarios_classe;

import java.util.List;

public class AdapterSecretarios extends RecyclerView.Adapter <AdapterSecretarios.MyViewHolder>{
    private List<Secretarios_classe> secretarios;
    List<Secretarios_classe> secretariosLista;
    public SecrSetorFragment context;

    public AdapterSecretarios(List<Secretarios_classe> secretarioslista, SecrSetorFragment context) {
        this.secretariosLista = secretarioslista;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_secretarios, parent,false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Secretarios_classe secretarios = secretariosLista.get(position);
        // Each text goes through Html.fromHtml, so markup stored in the record shows as styled
        // text.
        holder.nomeCoorSecretarios.setText(Html.fromHtml(secretarios.getSecretariosNome()));
        holder.nomeMinSecretarios.setText(Html.fromHtml(secretarios.getSecretariosNomeMin()));
        holder.celularSecretarios.setText(Html.fromHtml(secretarios.getSecretariosCelular()));
        holder.emailSecretarios.setText(Html.fromHtml(secretarios.getSecretariosEmail()));
        // Rows are recycled, so both branches must set the image; otherwise a row reused for a
        // record without a photo would keep the previous record's picture.
        if (secretarios.getSecretariosFoto() != null){
            // The stored photo string is parsed into a Uri, and Glide loads it asynchronously into
            // the row's ImageView.
            Uri uri = Uri.parse( secretarios.getSecretariosFoto() );
            Log.i("fotomin", "Foto: " + uri);
            Glide.with(context.getActivity())
                    .load( uri )
                    .into( holder.fotoSecretarios ) ;
        }else {
            // Clearing first cancels any load still pending from this row's earlier binding, so a
            // late result cannot replace the default image set next.
            Glide.with(context.getActivity()).clear(holder.fotoSecretarios);
            holder.fotoSecretarios.setImageResource(R.drawable.padrao);
        }
    }

    @Override
    public int getItemCount() {
        return secretariosLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView nomeCoorSecretarios, celularSecretarios, emailSecretarios, nomeMinSecretarios;
        ImageView fotoSecretarios;

        public MyViewHolder(View itemView){
            super(itemView);
            nomeCoorSecretarios = itemView.findViewById(R.id.textSecretariosNomeCoord);
            celularSecretarios = itemView.findViewById(R.id.textSecretariosCelular);
            emailSecretarios = itemView.findViewById(R.id.textSecretariosEmail);
            fotoSecretarios = itemView.findViewById(R.id.imageSecretariosFoto);
            nomeMinSecretarios = itemView.findViewById(R.id.textSecretariosNomeMin);
        }
    }
}
