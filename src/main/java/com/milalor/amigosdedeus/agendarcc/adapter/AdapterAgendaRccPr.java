/*
 * Feeds a RecyclerView with one row per AgendaRccPr_classe item, showing start date, end date,
 * event and place. onCreateViewHolder inflates the row layout and the holder caches its four text
 * views. onBindViewHolder fills them by position, reading each string as HTML.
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
import com.milalor.amigosdedeus.agendarcc.AgendaRccPrFragment;
import com.milalor.amigosdedeus.agendarcc.model.AgendaRccPr_classe;

import java.util.List;

public class AdapterAgendaRccPr extends RecyclerView.Adapter<AdapterAgendaRccPr.MyViewHolder> {

    List<AgendaRccPr_classe> agendasRccPr;
    Context context;

    /**
     * Only the list is kept, by reference, so changes the caller makes to it show up in count and
     * rows after the adapter is notified.
     */
    public AdapterAgendaRccPr(List<AgendaRccPr_classe> lista, AgendaRccPrFragment agendaRccPrFragment) {
        this.agendasRccPr = lista;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_agendarcc_pr, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AgendaRccPr_classe agendaRccPr = agendasRccPr.get(position);
        // Each field goes through Html.fromHtml, so markup in the stored text is shown as styling
        // rather than as raw tags.
        holder.datainicio.setText(Html.fromHtml(agendaRccPr.getDatainicio()));
        holder.datafim.setText(Html.fromHtml(agendaRccPr.getDatafim()));
        holder.evento.setText(Html.fromHtml(agendaRccPr.getEvento()));
        holder.local.setText(Html.fromHtml(agendaRccPr.getLocal()));
    }

    @Override
    public int getItemCount() {
        return agendasRccPr.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView datainicio, datafim, evento, local;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            datainicio = itemView.findViewById(R.id.textDataInicioAgendaRcc);
            datafim = itemView.findViewById(R.id.textDataFimAgendaRcc);
            evento = itemView.findViewById(R.id.textEventoAgendaRcc);
            local = itemView.findViewById(R.id.textLocalAgendaRcc);

            // This logs from the holder constructor, which runs once per created row view, so the
            // list size shown is the size at creation time.
            Log.i("dados", "agendasRcc.size: " + agendasRccPr.size());
            Log.i("dados", "local: " + local);
        }
    }
}
