/*
 * Shows people from a list of Coordenacao_classe in a RecyclerView, each row with a name, a second
 * name line, phone, email and photo. The holder looks up the five views once. onBindViewHolder
 * fills the texts from HTML. It then either loads the photo with Glide from the stored address or
 * shows the padrao drawable when no address is set. Glide requests go through the activity of the
 * fragment kept in context.
 */
package com.milalor.amigosdedeus.agendarcc.adapter;

import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.CoordenacaoFragment;
import com.milalor.amigosdedeus.agendarcc.model.Coordenacao_classe;

import java.util.List;

public class AdapterCoordenacao extends RecyclerView.Adapter<AdapterCoordenacao.MyViewHolder> {

    private List<Coordenacao_classe> coordenacaoes;
    List<Coordenacao_classe> coordenacaoesLista;
    public CoordenacaoFragment context;

    /**
     * The list is kept by reference and the fragment is stored so bind can reach its activity for
     * Glide.
     */
    public AdapterCoordenacao(List<Coordenacao_classe> listaCoordenacao, CoordenacaoFragment coordenacaoFragment) {
        this.coordenacaoesLista = listaCoordenacao;
        this.context = coordenacaoFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against parent for layout params but not attached, since the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coordenacao, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //Aqui ele vai atribuir o nome dos cargos e dos Coordenadores
        Coordenacao_classe crdenacao = coordenacaoesLista.get(position);
        // Each text goes through Html.fromHtml, so markup in the stored values shows as styling.
        holder.nomeCoorCoordenacao.setText(Html.fromHtml(crdenacao.getCoordenacaoNome()));
        holder.nomeMinCoordenacao.setText(Html.fromHtml(crdenacao.getCoordenacaoNomeMin()));
        holder.celularCoordenacao.setText(Html.fromHtml(crdenacao.getCoordenacaoCelular()));
        holder.emailCoordenacao.setText(Html.fromHtml(crdenacao.getCoordenacaoEmail()));

        // Only a null photo field takes the fallback branch; any non-null string is parsed and
        // handed to Glide.
        if(crdenacao.getCoordenacaoFoto() != null){
            Uri uri = Uri.parse(crdenacao.getCoordenacaoFoto());
            Log.i("fotomin", "Foto: " + uri);
            //Esse comando vai converter uma url para poder exibir a imagem no perfil
            Glide.with(context.getActivity()).load(uri).into(holder.fotoCoordenacao);
        }else{
            // Rows are recycled, so this view may still hold an image or a pending load from an
            // earlier item; clearing first cancels it so it cannot later replace the default
            // picture set next.
            Glide.with(context.getActivity()).clear(holder.fotoCoordenacao);
            holder.fotoCoordenacao.setImageResource(R.drawable.padrao);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read from the same list that bind indexes, so positions stay in range
        // while changes are notified.
        return coordenacaoesLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView nomeCoorCoordenacao, celularCoordenacao, emailCoordenacao, nomeMinCoordenacao;
        ImageView fotoCoordenacao;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run once per row view; onBindViewHolder only writes into these cached
            // views.
            nomeCoorCoordenacao = itemView.findViewById(R.id.textCoordenacaoNomeCoord);
            celularCoordenacao = itemView.findViewById(R.id.textCoordenacaoCelular);
            emailCoordenacao = itemView.findViewById(R.id.textCoordenacaoEmail);
            fotoCoordenacao = itemView.findViewById(R.id.imageCoordenacaoFoto);
            nomeMinCoordenacao = itemView.findViewById(R.id.textCoordenacaoNomeMin);
        }
    }
}
