/*
 * Shows OracoesEspirito entries as RecyclerView rows, each with its title and its prayer rendered
 * from HTML. The adapter reads the list passed by its caller directly rather than a copy. When the
 * caller changes that list and notifies the adapter, the rows follow.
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
import com.milalor.amigosdedeus.oracoes.OracoesEspiritoSantoFragment;
import com.milalor.amigosdedeus.oracoes.model.OracoesEspirito;

import java.util.List;

public class AdapterOracoesEspirito extends RecyclerView.Adapter<AdapterOracoesEspirito.MyViewHolder> {

    List<OracoesEspirito> listaOracaoEspirito;
    Context context;

    public AdapterOracoesEspirito(List<OracoesEspirito> listaOracaoEspirito, OracoesEspiritoSantoFragment oracoesEspiritoSantoFragment) {
        // Same list instance as the caller's, so changes made there are seen on the next bind and
        // count.
        this.listaOracaoEspirito = listaOracaoEspirito;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // RecyclerView attaches the row itself, so attachToRoot is false; parent is passed so the
        // row's root layout params take effect.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_oracoes_espirito, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OracoesEspirito espirito = listaOracaoEspirito.get(position);

        holder.titulo.setText(espirito.getTitulo());
        // Html.fromHtml turns the prayer's stored markup into styled text.
        holder.oracao.setText(Html.fromHtml(espirito.getOracao()));

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so the row count tracks edits made by the list's owner.
        return listaOracaoEspirito.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both views are found once here and reused whenever the row is bound again.
            titulo = itemView.findViewById(R.id.textTituloEspirito);
            oracao = itemView.findViewById(R.id.textOracaoEspirito);
        }
    }
}
