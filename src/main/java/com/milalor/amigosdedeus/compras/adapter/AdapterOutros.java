/*
 * Shows a list of Outros_Classe items as rows of a RecyclerView that belongs to an OutrosFragment.
 * It works like the ebook adapter and adds a fourth text field for the item's type.
 * onCreateViewHolder inflates the row layout into a MyViewHolder that caches its title,
 * description, price, type and photo views. onBindViewHolder copies one item's fields into those
 * views, and getItemCount reports the size of the list it was given. Photos load through Glide
 * when a photo address exists; otherwise a bundled default drawable is used.
 */
package com.milalor.amigosdedeus.compras.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.compras.OutrosFragment;
import com.milalor.amigosdedeus.compras.model.Outros_Classe;

import java.util.List;

public class AdapterOutros extends RecyclerView.Adapter<AdapterOutros.MyViewHolder> {
    public OutrosFragment context;
    /**
     * The list is kept as given, and it is the only data source for the row count and the bound
     * rows.
     */
    private List<Outros_Classe> outross;

    public AdapterOutros(List<Outros_Classe> outross, OutrosFragment c) {
        this.outross = outross;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //recuperando o layout
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_outros, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //Recuperando os dados
        Outros_Classe outros = outross.get(position);

        //Setando os dados no layout
        holder.titulo.setText(outros.getTituloOutros());
        // Description, price and type are passed through Html.fromHtml, so markup stored in these
        // strings renders as styled text.
        holder.descr.setText(Html.fromHtml(outros.getDescrOutros()));
        holder.preco.setText(Html.fromHtml(outros.getPrecoOutros()));
        holder.tipoOutros.setText(Html.fromHtml(outros.getTipoOutros()));

        //Exibir imagem
        if (outros.getFotoOutros() != null){
            Uri url = Uri.parse(outros.getFotoOutros());
            // Glide gets its context from the fragment's activity, so the fragment must be
            // attached when rows are bound.
            Glide.with(context.getActivity())
                    .load(url)
                    .into(holder.foto);
        } else {
            // Always set on this branch, so a reused holder does not keep the previous item's
            // photo.
            holder.foto.setImageResource(R.drawable.padrao);
        }
    }

    @Override
    public int getItemCount() {
        return outross.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        //transformando os dados do layout em objetos java
        TextView titulo, descr, preco, tipoOutros;
        ImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            //recuperando os atributos do xml
            titulo = itemView.findViewById(R.id.textTituloOutros);
            descr = itemView.findViewById(R.id.textDescOutros);
            preco = itemView.findViewById(R.id.textPrecoOutros);
            foto = itemView.findViewById(R.id.imageFotoOutros);
            // The type view is looked up together with the others, so onBindViewHolder can fill it
            // without searching the view tree again.
            tipoOutros = itemView.findViewById(R.id.textTipoOutros);

        }
    }
}
