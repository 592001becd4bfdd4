/*
 * Binds the diary entries to rows of adapter_diario. Each row shows an entry's title and date and
 * leaves out its text.
 */
package com.milalor.amigosdedeus.diarioEspiritual.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.diarioEspiritual.model.Diario_Classe;

import java.util.List;

/**
 * One row per diary entry, with its title and date.
 */
public class AdapterDiarioClasse extends RecyclerView.Adapter<AdapterDiarioClasse.MyViewHolder> {

    /**
     * Held by reference: the caller's later changes to this list appear only after it notifies the
     * adapter.
     */
    private List<Diario_Classe> listaDiarios;

    public AdapterDiarioClasse(List<Diario_Classe> lista) {
        this.listaDiarios = lista;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_diario, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the same list that getItemCount sizes.
        Diario_Classe diario = listaDiarios.get(position);
        holder.titulo.setText(diario.getTituloDiario());
        holder.data.setText(diario.getDataDiario());
    }

    @Override
    public int getItemCount() {
        return listaDiarios.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so rebinding a recycled row only sets the
     * text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView data;

        public MyViewHolder(View itemView) {
            super(itemView);
            titulo = itemView.findViewById(R.id.textTituloDiario);
            data = itemView.findViewById(R.id.textDataDiario);
        }
    }
}
