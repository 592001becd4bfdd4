/*
 * Binds a list of Novena_classe objects to RecyclerView rows, one row per novena showing its title
 * and its prayer rendered from HTML. The adapter reads the caller's list directly. Changes the
 * owner makes to that list appear once the owner notifies the adapter.
 */
package com.milalor.amigosdedeus.oracoes.adapter;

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
import com.milalor.amigosdedeus.oracoes.NovenasFragment;
import com.milalor.amigosdedeus.oracoes.model.Novena_classe;

import java.util.List;

public class AdapterNovenas extends RecyclerView.Adapter<AdapterNovenas.MyViewHolder> {

    List<Novena_classe> novenas;
    Context context;

    public AdapterNovenas(List<Novena_classe> novenas, NovenasFragment novenasFragment) {

        // Keeps the caller's list itself, not a copy.
        this.novenas = novenas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root apply its layout parameters.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lista_novenas, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Novena_classe novena = novenas.get(position);

        holder.titulo.setText(novena.getTituloNovena());
        // Goes through Html.fromHtml so markup in the stored novena shows as formatting.
        holder.oracao.setText(Html.fromHtml(novena.getOracaoNovena()));

        // Logs the title and position under the tag "teste" on every bind.
        Log.i("teste","titulo: "+novena.getTituloNovena());
        Log.i("teste","positionNovena: "+position);

    }

    @Override
    public int getItemCount() {
        // Read from the live list, so it follows the owner's additions and clears.
        return novenas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titulo;
        TextView oracao;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per created row and reused on every later bind.
            titulo = itemView.findViewById(R.id.textTituloNovena);
            oracao = itemView.findViewById(R.id.textOracaoNovena);


        }
    }
}
