/*
 * Binds contribution records to rows that show month, status and value. Each text is parsed with
 * Html.fromHtml, so markup stored in the strings is rendered instead of shown raw. The list is
 * held by reference, so changes to it appear once the adapter is notified.
 */
package com.milalor.amigosdedeus.amigosrcc.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.model.Contribuicoes_Amigos_Classe;

import java.util.List;

public class AdapterContribuicoesAmigos extends RecyclerView.Adapter<AdapterContribuicoesAmigos.MyViewHolder>{

    private List<Contribuicoes_Amigos_Classe> contribuicoesAmigos;
    public Button comprarAmigos;
    public FragmentActivity context;

    /**
     * Keeps the caller's list itself, not a copy, so getItemCount and onBindViewHolder always
     * reflect its current contents.
     */
    public AdapterContribuicoesAmigos(List<Contribuicoes_Amigos_Classe> contribuicoesAmigos, FragmentActivity context){
        this.contribuicoesAmigos = contribuicoesAmigos;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_contribuicoes_amigos,parent,false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The position comes from RecyclerView and is within 0 to getItemCount() - 1, so get is in
        // range.
        Contribuicoes_Amigos_Classe contribuicoesAmigosClasse = contribuicoesAmigos.get(position);


        // The single-argument fromHtml turns tags such as bold into styled text for the TextView.
        holder.mesContrAmigos.setText(Html.fromHtml(contribuicoesAmigosClasse.getMesContribuicoesAmigos()));
        holder.statusContrAmigos.setText(Html.fromHtml(contribuicoesAmigosClasse.getStatusContribuicoesAmigos()));
        holder.valoContrAmigos.setText(Html.fromHtml(contribuicoesAmigosClasse.getValorContribuicoesAmigos()));

    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size, so an empty list shows no rows.
        return contribuicoesAmigos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * The three TextViews are looked up once per row view here, so each bind just sets their
         * text.
         */
        TextView mesContrAmigos, statusContrAmigos, valoContrAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mesContrAmigos = itemView.findViewById(R.id.textMesContribuicoesAmigos);
            statusContrAmigos = itemView.findViewById(R.id.textStatusContribuicoesAmigos);
            valoContrAmigos = itemView.findViewById(R.id.textValorContribuicoesAmigos);

        }
    }
}
