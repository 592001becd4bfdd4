/*
 * Shows a list of Ebook_Classe items as rows of a RecyclerView that belongs to an EbookFragment.
 * RecyclerView calls onCreateViewHolder to inflate a row and build a MyViewHolder, which looks up
 * the row's views once. It then calls onBindViewHolder to fill those views for one position, and
 * getItemCount to learn how many rows there are. Photos are loaded through Glide using the
 * fragment's activity, and a bundled drawable is used when an item has no photo address.
 */
package com.milalor.amigosdedeus.compras.adapter;

import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.compras.EbookFragment;
import com.milalor.amigosdedeus.compras.model.Ebook_Classe;

import java.util.List;

public class AdapterEbooks extends RecyclerView.Adapter<AdapterEbooks.MyViewHolder> {
    public EbookFragment context;
    public Button comprar;
    /**
     * This is the same list object the caller passed in, and both the row count and every bound
     * row are read from it directly.
     */
    private List<Ebook_Classe> ebooks;

    public AdapterEbooks(List<Ebook_Classe> ebooks, EbookFragment c) {
        this.ebooks = ebooks;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //recuperando o layout
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_ebook, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //Recuperando os dados
        Ebook_Classe ebook = ebooks.get(position);

        //Setando os dados no layout
        holder.titulo.setText(ebook.getTituloEbook());
        // Description and price go through Html.fromHtml, so any HTML markup in these strings is
        // shown as formatted text rather than raw tags.
        holder.descr.setText(Html.fromHtml(ebook.getDescrEbook()));
        holder.preco.setText(Html.fromHtml(ebook.getPrecoEbook()));
        Uri.parse(ebook.getComprarEbook());

        //Exibir imagem
        if (ebook.getFotoEbook() != null){
            Uri url = Uri.parse(ebook.getFotoEbook());
            // The fragment's activity is the Glide context, so binding assumes the fragment is
            // attached when rows are drawn.
            Glide.with(context.getActivity())
                    .load(url)
                    .into(holder.foto);
        } else {
            // Setting the default image here also replaces whatever photo a recycled holder still
            // showed for an earlier item.
            holder.foto.setImageResource(R.drawable.padrao);
        }
    }

    @Override
    public int getItemCount() {
        return ebooks.size();
    }

    /**
     * Declared as an inner class, so each holder can reach the enclosing adapter's list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        //transformando os dados do layout em objetos java
        TextView titulo, descr, preco;
        ImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            //recuperando os atributos do xml
            titulo = itemView.findViewById(R.id.textTituloEbook);
            descr = itemView.findViewById(R.id.textDescEbook);
            preco = itemView.findViewById(R.id.textPrecoEbook);
            foto = itemView.findViewById(R.id.imageFotoEbook);
            Log.i("ebook2", "novenas_Adapter: " + ebooks);

        }
    }
}
