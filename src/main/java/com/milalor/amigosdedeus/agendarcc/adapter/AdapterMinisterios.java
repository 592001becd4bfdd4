/*
 * Shows people from a list of Ministerios_classe in a RecyclerView, each row with a name, a second
 * name line, phone, email and photo. The holder finds the five views once. onBindViewHolder sets
 * the texts from HTML and picks the photo source. With a stored address Glide loads that image;
 * with none, the padrao drawable is shown. Glide is called with the activity of the fragment kept
 * in context.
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
import com.milalor.amigosdedeus.agendarcc.MinisteriosFragment;
import com.milalor.amigosdedeus.agendarcc.model.Ministerios_classe;

import java.util.List;

public class AdapterMinisterios extends RecyclerView.Adapter<AdapterMinisterios.MyViewHolder> {

    private List<Ministerios_classe> ministerios;
    List<Ministerios_classe> ministeriosLista;
    public MinisteriosFragment context;

    /**
     * The list is held by reference, not copied; the fragment is held so Glide can be given its
     * activity during bind.
     */
    public AdapterMinisterios(List<Ministerios_classe> listaMinisterios, MinisteriosFragment ministeriosFragment) {
        this.ministeriosLista = listaMinisterios;
        this.context = ministeriosFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // parent is passed for layout params with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ministerios, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //Aqui ele vai atribuir o nome dos cargos e dos Coordenadores
        Ministerios_classe ministerios = ministeriosLista.get(position);
        // Each text is passed through Html.fromHtml, so tags in the stored values show as styling,
        // not as raw text.
        holder.nomeCoorMinisterios.setText(Html.fromHtml(ministerios.getMinisteriosNome()));
        holder.nomeMinMinisterios.setText(Html.fromHtml(ministerios.getMinisteriosNomeMin()));
        holder.celularMinisterios.setText(Html.fromHtml(ministerios.getMinisteriosCelular()));
        holder.emailMinisterios.setText(Html.fromHtml(ministerios.getMinisteriosEmail()));

        // Only null sends the row to the default picture; any non-null string is parsed into a Uri
        // and handed to Glide.
        if(ministerios.getMinisteriosFoto() != null){
            Uri uri = Uri.parse(ministerios.getMinisteriosFoto());
            Log.i("fotomin", "Foto: " + uri);
            //Esse comando vai converter uma url para poder exibir a imagem no perfil
            Glide.with(context.getActivity()).load(uri).into(holder.fotoMinisterios);
        }else{
            // Because rows are reused, this image view may still have an image or a load in flight
            // from another item; clearing it first keeps that load from replacing the default set
            // on the next line.
            Glide.with(context.getActivity()).clear(holder.fotoMinisterios);
            holder.fotoMinisterios.setImageResource(R.drawable.padrao);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the same list bind reads, so requested positions stay in range
        // while changes are notified.
        return ministeriosLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView nomeCoorMinisterios, celularMinisterios, emailMinisterios, nomeMinMinisterios;
        ImageView fotoMinisterios;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per row view; later binds only write into these cached views.
            nomeCoorMinisterios = itemView.findViewById(R.id.textMinisteriosNomeCoord);
            celularMinisterios = itemView.findViewById(R.id.textMinisteriosCelular);
            emailMinisterios = itemView.findViewById(R.id.textMinisteriosEmail);
            fotoMinisterios = itemView.findViewById(R.id.imageMinisteriosFoto);
            nomeMinMinisterios = itemView.findViewById(R.id.textMinisteriosNomeMin);
        }
    }
}
