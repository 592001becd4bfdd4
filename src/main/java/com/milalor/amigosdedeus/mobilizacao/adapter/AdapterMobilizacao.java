/*
 * Binds mobilization entries to rows of a RecyclerView, showing a title and an HTML-rendered body
 * for each. It reads straight from the list reference it is given, so it reflects changes made by
 * the owner once notifyDataSetChanged is called.
 */
package com.milalor.amigosdedeus.mobilizacao.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.mobilizacao.MobilizacaoFragment;
import com.milalor.amigosdedeus.mobilizacao.model.Mobilizacao_classe;

import java.util.List;

public class AdapterMobilizacao extends RecyclerView.Adapter<AdapterMobilizacao.MyViewHolder> {

    /**
     * This is the same list object the fragment refills. It is not copied.
     */
    List<Mobilizacao_classe> mobilizacaoLista;
    Context context;

    public AdapterMobilizacao(List<Mobilizacao_classe> mobilizacaoLista, MobilizacaoFragment fragment) {

        this.mobilizacaoLista = mobilizacaoLista;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing false lets the RecyclerView attach the row itself, while the parent's layout
        // params still apply to it.
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_mobilizacao, viewGroup, false);


        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Mobilizacao_classe mobilizacao = mobilizacaoLista.get(position);
        holder.titulo.setText(mobilizacao.getTituloMobilizacao());
        // The body text is parsed as HTML before display, matching how the detail screen renders
        // it.
        holder.textMobilizacao.setText(Html.fromHtml(mobilizacao.getTextMobilizacao()));

        Log.i("dados", "titulo: " + mobilizacao.getTituloMobilizacao());
        Log.i("dados", "positionNovena: " + position);
        Log.i("dados", "TituloAdapter: " + mobilizacao.getTituloMobilizacao());

    }

    @Override
    public int getItemCount() {

        // The row count follows the shared list's current size. It is zero until the first
        // Firebase snapshot fills the list.
        return mobilizacaoLista.size();
    }

    /**
     * Looks up the row's two TextViews once per inflated view so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView titulo, textMobilizacao;

        public MyViewHolder(View itemView) {
            super(itemView);

            titulo = itemView.findViewById(R.id.textTituloMobilizacao);
            textMobilizacao = itemView.findViewById(R.id.textMobilizacao);

        }
    }
}
