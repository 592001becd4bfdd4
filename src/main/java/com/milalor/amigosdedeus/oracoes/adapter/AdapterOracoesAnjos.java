/*
 * Fills RecyclerView rows from a list of OracoesAnjos, each row showing a title and an
 * HTML-rendered prayer. The list reference comes from the caller and is read on every bind and
 * count. Edits to it show after the caller notifies the adapter.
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
import com.milalor.amigosdedeus.oracoes.OracoesAnjosFragment;
import com.milalor.amigosdedeus.oracoes.model.OracoesAnjos;

import java.util.List;

public class AdapterOracoesAnjos extends RecyclerView.Adapter<AdapterOracoesAnjos.MyViewHolder> {

    List<OracoesAnjos> listaOracoedAnjos;
    Context context;

    public AdapterOracoesAnjos(List<OracoesAnjos> listaOracoedAnjos, OracoesAnjosFragment oracoesAnjosFragment) {
        // Holds the same list object the caller passed, so the caller's later edits are visible
        // here.
        this.listaOracoedAnjos = listaOracoedAnjos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // RecyclerView adds the row to itself, hence attachToRoot false; parent is still passed so
        // the layout's root params apply.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_oracoes_anjos, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OracoesAnjos anjos = listaOracoedAnjos.get(position);
        holder.titulo.setText(anjos.getTitulo());
        // Html.fromHtml renders markup in the stored prayer as styled text.
        holder.oracao.setText(Html.fromHtml(anjos.getOracao()));

    }

    @Override
    public int getItemCount() {
        // Reflects the list's current size, including any change made by its owner.
        return listaOracoedAnjos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Found once when the holder is created, so binding only sets text.
            titulo = itemView.findViewById(R.id.textTituloAnjos);
            oracao = itemView.findViewById(R.id.textOracaoAnjos);

        }
    }
}
