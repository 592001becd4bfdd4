/*
 * Feeds a RecyclerView from a list of Regimento_classe records, one row per record, each row
 * showing only the record's chapter value rendered as HTML. RecyclerView drives it: getItemCount
 * sizes the list, onCreateViewHolder inflates a row and caches its view, and onBindViewHolder
 * fills a recycled row for a given position.
 */
package com.milalor.amigosdedeus.agendarcc.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.RegimentoFragment;
import com.milalor.amigosdedeus.agendarcc.model.Regimento_classe;

import java.util.List;

public class AdapterRegimento extends RecyclerView.Adapter <AdapterRegimento.MyViewHolder>{
    private List<Regimento_classe> regimento;
    List<Regimento_classe> RegimentoLista;
    public RegimentoFragment context;

    /**
     * Keeps the caller's list itself, not a copy, so edits made to that list appear once the
     * adapter is notified of them.
     */
    public AdapterRegimento(List<Regimento_classe> Regimentolista, RegimentoFragment context) {
        this.RegimentoLista = Regimentolista;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_regimento, parent,false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Regimento_classe regimento = RegimentoLista.get(position);
        holder.capitulo.setText(Html.fromHtml(regimento.getRegimentoCapitulo()));
    }

    @Override
    public int getItemCount() {
        return RegimentoLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView capitulo;

        public MyViewHolder(View itemView){
            super(itemView);
            capitulo = itemView.findViewById(R.id.textRegimentoCapitulo);
        }
    }
}
