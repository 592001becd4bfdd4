/*
 * Feeds a RecyclerView with one row per AgendaRccCta_classe item, showing start date, end date,
 * event and place. onCreateViewHolder inflates the row layout, and the holder looks up its four
 * text views once. onBindViewHolder then fills those views from the item at the given position,
 * reading each string as HTML markup.
 */
package com.milalor.amigosdedeus.agendarcc.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.AgendaRccCtaFragment;
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccCta_classe;

import java.util.List;

public class AdapterAgendaRccCta extends RecyclerView.Adapter<AdapterAgendaRccCta.MyViewHolder> {

    List<AgendaRccCta_classe> agendasRccCta;
    Context context;

    /**
     * The list is kept by reference, not copied, so rows follow whatever the caller later puts in
     * it once the RecyclerView is told of the change.
     */
    public AdapterAgendaRccCta(List<AgendaRccCta_classe> lista, AgendaRccCtaFragment agendaRccCtaFragment) {
        this.agendasRccCta = lista;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_agendarcc_cta, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AgendaRccCta_classe agendaRccCta = agendasRccCta.get(position);
        // Html.fromHtml turns tags inside the stored text into styled spans, so a value may carry
        // markup such as bold or line breaks.
        holder.datainicio.setText(Html.fromHtml(agendaRccCta.getDatainicio()));
        holder.datafim.setText(Html.fromHtml(agendaRccCta.getDatafim()));
        holder.envento.setText(Html.fromHtml(agendaRccCta.getEvento()));
        holder.local.setText(Html.fromHtml(agendaRccCta.getLocal()));
    }

    @Override
    public int getItemCount() {
        return agendasRccCta.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView datainicio, datafim, envento, local;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            datainicio = itemView.findViewById(R.id.textDataInicioAgendaRcc);
            datafim = itemView.findViewById(R.id.textDataFimAgendaRcc);
            envento = itemView.findViewById(R.id.textEventoAgendaRcc);
            local = itemView.findViewById(R.id.textLocalAgendaRcc);

            // The holder is an inner class, so it can read the adapter's list; the size logged is
            // the count when this row view is created, not when it is bound.
            Log.i("dados", "agendasRcc.size: " + agendasRccCta.size());
            Log.i("dados", "local: " + local);
        }
    }
}
