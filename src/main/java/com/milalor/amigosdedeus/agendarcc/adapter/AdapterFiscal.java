/*
 * Shows people from a list of Fiscal_classe in a RecyclerView, each row with a name, a second name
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
import com.milalor.amigosdedeus.agendarcc.ConsFiscalFragment;
import com.milalor.amigosdedeus.agendarcc.model.Fiscal_classe;

import java.util.List;

public class AdapterFiscal extends RecyclerView.Adapter<AdapterFiscal.MyViewHolder> {

    private List<Fiscal_classe> fiscais;
    List<Fiscal_classe> fiscaisLista;
    public ConsFiscalFragment context;

    /**
     * The list is kept by reference; the fragment is kept so bind can get its activity for Glide.
     */
    public AdapterFiscal(List<Fiscal_classe> listaFiscal, ConsFiscalFragment consFiscalFragment) {
        this.fiscaisLista = listaFiscal;
        this.context = consFiscalFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with parent for layout params, left unattached for the RecyclerView to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fiscal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //Aqui ele vai atribuir o nome dos cargos e dos Coordenadores
        Fiscal_classe fiscal = fiscaisLista.get(position);
        // Html.fromHtml renders any tags in the stored text as styling.
        holder.nomeCoorFiscal.setText(Html.fromHtml(fiscal.getFiscalNome()));
        holder.nomeMinFiscal.setText(Html.fromHtml(fiscal.getFiscalNomeMin()));
        holder.celularFiscal.setText(Html.fromHtml(fiscal.getFiscalCelular()));
        holder.emailFiscal.setText(Html.fromHtml(fiscal.getFiscalEmail()));

        // A null photo field is the only case that falls back to the default image; other strings
        // go to Glide.
        if(fiscal.getFiscalFoto() != null){
            Uri uri = Uri.parse(fiscal.getFiscalFoto());
            Log.i("fotomin", "Foto: " + uri);
            //Esse comando vai converter uma url para poder exibir a imagem no perfil
            Glide.with(context.getActivity()).load(uri).into(holder.fotoFiscal);
        }else{
            // A recycled row may carry a pending load or image from an earlier item; clearing
            // before setting the default stops that load from landing here afterwards.
            Glide.with(context.getActivity()).clear(holder.fotoFiscal);
            holder.fotoFiscal.setImageResource(R.drawable.padrao);
        }

    }

    @Override
    public int getItemCount() {
        // Count and bind read the same list, so positions stay valid while its changes are
        // notified.
        return fiscaisLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView nomeCoorFiscal, celularFiscal, emailFiscal, nomeMinFiscal;
        ImageView fotoFiscal;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups happen once per row view, so binding only writes to cached views.
            nomeCoorFiscal = itemView.findViewById(R.id.textFiscalNomeCoord);
            celularFiscal = itemView.findViewById(R.id.textFiscalCelular);
            emailFiscal = itemView.findViewById(R.id.textFiscalEmail);
            fotoFiscal = itemView.findViewById(R.id.imageFiscalFoto);
            nomeMinFiscal = itemView.findViewById(R.id.textFiscalNomeMin);
        }
    }
}
