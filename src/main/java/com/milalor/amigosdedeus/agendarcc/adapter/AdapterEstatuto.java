/*
 * Lists chapter titles from a list of Estatuto_classe in a RecyclerView, one row per item. The
 * holder caches one text view, and onBindViewHolder writes the item's title into it as
 * HTML-rendered text.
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
import com.milalor.amigosdedeus.agendarcc.EstatutoFragment;
import com.milalor.amigosdedeus.agendarcc.model.Estatuto_classe;

import java.util.List;

public class AdapterEstatuto extends RecyclerView.Adapter<AdapterEstatuto.MyViewHolder> {

    private List<Estatuto_classe> estatuto;
    List<Estatuto_classe> EstatutoLista;
    public EstatutoFragment context;

    /**
     * Keeps the given list by reference for binding and counting, and stores the fragment in
     * context.
     */
    public AdapterEstatuto(List<Estatuto_classe> listaEstatuto, EstatutoFragment estatutoFragment) {
        EstatutoLista = listaEstatuto;
        this.context = estatutoFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent gives the row its layout params; attachToRoot is false because the RecyclerView
        // adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estatuto, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position is below getItemCount(), the size of this list, so the get stays in range
        // while the list and notifications stay in step.
        Estatuto_classe estatuto = EstatutoLista.get(position);
        holder.capitulo.setText(Html.fromHtml(estatuto.getEstatutoCapitulo()));
    }

    @Override
    public int getItemCount() {
        return EstatutoLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView capitulo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per created row view, not per bind.
            capitulo = itemView.findViewById(R.id.textCapitulo);
        }
    }
}
