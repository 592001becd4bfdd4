/*
 * Displays OracoesCura entries in a RecyclerView, one row per item with the title as plain text
 * and the prayer rendered from HTML. The adapter uses the list it receives by reference. Updates
 * the caller makes to it reach the screen after a notify call.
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
import com.milalor.amigosdedeus.oracoes.OracoesCurasFragment;
import com.milalor.amigosdedeus.oracoes.model.OracoesCura;

import java.util.List;

public class AdapterOracoesCuras extends RecyclerView.Adapter<AdapterOracoesCuras.MyViewHolder> {

    List<OracoesCura> listaOracoesCura;
    Context context;

    public AdapterOracoesCuras(List<OracoesCura> listaOracoesCura, OracoesCurasFragment oracoesCurasFragment) {
        // Stores the caller's list, not a copy of it.
        this.listaOracoesCura = listaOracoesCura;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot stays false because RecyclerView attaches rows itself; parent gives the
        // inflated root its layout params.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_oracoes_curas, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OracoesCura cura = listaOracoesCura.get(position);
        holder.titulo.setText(cura.getTitulo());
        // Tags inside the stored prayer text become formatting through Html.fromHtml.
        holder.oracao.setText(Html.fromHtml(cura.getOracao()));

    }

    @Override
    public int getItemCount() {
        // Row count is the live list's size, so it changes as the owner edits the list.
        return listaOracoesCura.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Resolved once per holder and reused each time the row is rebound to a new position.
            titulo = itemView.findViewById(R.id.textTituloCura);
            oracao = itemView.findViewById(R.id.textOracaoCura);
        }
    }
}
