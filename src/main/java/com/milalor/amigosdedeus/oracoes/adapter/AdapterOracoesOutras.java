/*
 * Renders OracoesOutras items as RecyclerView rows, each showing a title and a prayer rendered
 * from HTML. OracoesOutrasFragment passes in the same list its database listener rebuilds, and the
 * adapter reads that list on each bind and count. New data therefore appears after the fragment
 * calls notifyDataSetChanged.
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
import com.milalor.amigosdedeus.oracoes.OracoesOutrasFragment;
import com.milalor.amigosdedeus.oracoes.model.OracoesOutras;

import java.util.List;

public class AdapterOracoesOutras extends RecyclerView.Adapter<AdapterOracoesOutras.MyViewHolder> {

    List<OracoesOutras> listaOracoesOutras;
    Context context;

    public AdapterOracoesOutras(List<OracoesOutras> listaOracoesOutras, OracoesOutrasFragment oracoesOutrasFragment) {
        // The fragment's list itself, so the listener's clear and add calls show through here.
        this.listaOracoesOutras = listaOracoesOutras;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // RecyclerView attaches the row itself, so attachToRoot is false; parent supplies the
        // root's layout params.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_oracoes_outras, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OracoesOutras outras = listaOracoesOutras.get(position);

        holder.titulo.setText(outras.getTitulo());
        // Html.fromHtml renders any markup in the stored prayer as styled text.
        holder.oracao.setText(Html.fromHtml(outras.getOracao()));

    }

    @Override
    public int getItemCount() {

        // The live list's size, so the count follows each snapshot the fragment loads.
        return listaOracoesOutras.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Found once per holder and reused every time the row is rebound.
            titulo = itemView.findViewById(R.id.textTituloOutras);
            oracao = itemView.findViewById(R.id.textOracaoOutras);
        }
    }
}
