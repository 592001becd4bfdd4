/*
 * Maps each OracoesMarianasModel in a list to a RecyclerView row with its title and its prayer
 * rendered from HTML. The list arrives from the caller and is read on each bind and count, not
 * copied. Edits the caller makes to it appear once the adapter is notified.
 */
package com.milalor.amigosdedeus.oracoes.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.oracoes.OracaoesMarianasFragment;
import com.milalor.amigosdedeus.oracoes.model.OracoesMarianasModel;

import java.util.List;

public class AdapterOracoesMarianas extends RecyclerView.Adapter<AdapterOracoesMarianas.MyViewHolder> {

    List<OracoesMarianasModel> listaOracoesMariana;
    Context context;

    public AdapterOracoesMarianas(List<OracoesMarianasModel> list, OracaoesMarianasFragment oracaoesMarianasFragment) {
        // Keeps the caller's list object itself, so its later edits are visible here.
        this.listaOracoesMariana = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false since RecyclerView attaches the row; passing parent lets the
        // layout's root keep its layout params.
        View itemMarianas = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lista_oracoes_marianas,
                parent, false);
        return new MyViewHolder(itemMarianas);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OracoesMarianasModel marianas = listaOracoesMariana.get(position);
        holder.titulo.setText(marianas.getTituloOracaoMariana());
        // The Marian prayer text goes through Html.fromHtml, so markup in it renders as
        // formatting.
        holder.oracao.setText(Html.fromHtml(marianas.getOracaoMariana()));

    }

    @Override
    public int getItemCount() {
        // Taken from the live list, so it follows changes made by the list's owner.
        return listaOracoesMariana.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once when the holder is built and reused on each later bind.
            titulo = itemView.findViewById(R.id.textTituloMarianas);
            oracao = itemView.findViewById(R.id.textOracaoMarianas);
        }
    }
}
