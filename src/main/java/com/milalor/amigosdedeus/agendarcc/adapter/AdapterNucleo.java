/*
 * Shows people from a list of Nucleo_classe in a RecyclerView, each row with a name, a second name
 * line, phone, email and photo. The holder caches the five views. onBindViewHolder sets the texts
 * from HTML, then loads the photo through Glide from the stored address, or shows the padrao
 * drawable when the address is null. Glide is reached through the activity of the fragment kept in
 * context.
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
import com.milalor.amigosdedeus.agendarcc.NucleoFragment;
import com.milalor.amigosdedeus.agendarcc.model.Nucleo_classe;

import java.util.List;

public class AdapterNucleo extends RecyclerView.Adapter<AdapterNucleo.MyViewHolder> {

    private List<Nucleo_classe> nucleos;
    List<Nucleo_classe> nucleosLista;
    public NucleoFragment context;

    /**
     * Keeps the list by reference and the fragment for reaching its activity when Glide loads
     * photos.
     */
    public AdapterNucleo(List<Nucleo_classe> listaNucleo, NucleoFragment nucleoFragment) {
        this.nucleosLista = listaNucleo;
        this.context = nucleoFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with parent for layout params and not attached; the RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nucleo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //Aqui ele vai atribuir o nome dos cargos e dos Coordenadores
        Nucleo_classe nucleo = nucleosLista.get(position);
        // Html.fromHtml turns tags in the stored values into styled text.
        holder.nomeCoorNucleo.setText(Html.fromHtml(nucleo.getNucleoNome()));
        holder.nomeMinNucleo.setText(Html.fromHtml(nucleo.getNucleoNomeMin()));
        holder.celularNucleo.setText(Html.fromHtml(nucleo.getNucleoCelular()));
        holder.emailNucleo.setText(Html.fromHtml(nucleo.getNucleoEmail()));

        // Only a null photo field uses the fallback; any other string is parsed and loaded by
        // Glide.
        if(nucleo.getNucleoFoto() != null){
            Uri uri = Uri.parse(nucleo.getNucleoFoto());
            Log.i("fotomin", "Foto: " + uri);
            //Esse comando vai converter uma url para poder exibir a imagem no perfil
            Glide.with(context.getActivity()).load(uri).into(holder.fotoNucleo);
        }else{
            // The row may be reused from another item with its load still pending; clearing first
            // cancels it so the default image set next stays.
            Glide.with(context.getActivity()).clear(holder.fotoNucleo);
            holder.fotoNucleo.setImageResource(R.drawable.padrao);
        }

    }

    @Override
    public int getItemCount() {
        // Bind reads the same list, so positions below this count stay valid while changes are
        // notified.
        return nucleosLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView nomeCoorNucleo, celularNucleo, emailNucleo, nomeMinNucleo;
        ImageView fotoNucleo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per created row view, so each bind only writes to the cached views.
            nomeCoorNucleo = itemView.findViewById(R.id.textNucleoNomeCoord);
            celularNucleo = itemView.findViewById(R.id.textNucleoCelular);
            emailNucleo = itemView.findViewById(R.id.textNucleoEmail);
            fotoNucleo = itemView.findViewById(R.id.imageNucleoFoto);
            nomeMinNucleo = itemView.findViewById(R.id.textNucleoNomeMin);
        }
    }
}
