/*
 * Feeds the eucharistic prayer list into a RecyclerView. Each row is inflated from
 * adapter_oracoes_eucaristicas and wrapped in MyViewHolder, which looks up its TextViews once. The
 * row is then filled from the list element at its position. The row count is the list size, so the
 * caller's list decides how many rows appear.
 */
package com.milalor.amigosdedeus.liturgia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.liturgia.model.OracoesEucaristicas_Classe;

import java.util.List;

public class AdapterOracoesEucaristicas extends RecyclerView.Adapter<AdapterOracoesEucaristicas.MyViewHolder> {
    private List<OracoesEucaristicas_Classe> listaOracoesEucaristica;

    public AdapterOracoesEucaristicas(List<OracoesEucaristicas_Classe> listaOracoesEucaristica) {
        // Keeps the caller's list reference rather than a copy, so the activity and the adapter
        // see the same elements at the same positions.
        this.listaOracoesEucaristica = listaOracoesEucaristica;
    }

    @Override
    public AdapterOracoesEucaristicas.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Criando um objeto com a classe Inflater, método from() e get context() converter um contexto para context
        //Método inflate transforma o layou em objeto view para visualziar na tela
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_oracoes_eucaristicas, parent, false);
        // attachToRoot is false because the RecyclerView adds the row itself when it lays it out.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterOracoesEucaristicas.MyViewHolder holder, int position) {

        // position runs from 0 to getItemCount() - 1, so it always indexes an existing element.
        OracoesEucaristicas_Classe oEucaristicas_Classe = listaOracoesEucaristica.get(position);
        holder.oracaoEucaristica.setText(oEucaristicas_Classe.getOracaoEuca());
        holder.tituloOracaoEucaristica.setText(oEucaristicas_Classe.getTituloOraEuca());

    }

    @Override
    public int getItemCount() {
        return listaOracoesEucaristica.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tituloOracaoEucaristica;
        TextView oracaoEucaristica;

        /**
         * Finds the row's views once per inflated row, so rebinding during scrolling avoids
         * repeated lookups.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tituloOracaoEucaristica = itemView.findViewById(R.id.textTituloOracoeEucaristica);
            oracaoEucaristica = itemView.findViewById(R.id.textTituloOracoeEucaristica);
        }
    }

}
