package com.milalor.amigosdedeus.amigosrcc.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.Ebook_Amigos_Fragment;
import com.milalor.amigosdedeus.amigosrcc.model.Ebook_Amigos_Classe;
import com.milalor.amigosdedeus.main.model.Usuarios;

import java.util.List;

public class AdapterEbooksAmigos extends RecyclerView.Adapter<AdapterEbooksAmigos.MyViewHolder>{

    private List<Ebook_Amigos_Classe> ebooksAmigos;
    public Button comprarAmigos;
    public Ebook_Amigos_Fragment context;
    /**
     * Static, so it is shared by every instance of this adapter and overwritten on each visible
     * bind.
     */
    static String dataLocal;


    public AdapterEbooksAmigos(List<Ebook_Amigos_Classe> ebooksAmigos, Ebook_Amigos_Fragment context){
        this.ebooksAmigos = ebooksAmigos;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ebook_amigos,parent,false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Read on every bind, so a change of current user shows on the next redraw.
        String userIdUsuarioEbookAmigos = Usuarios.getIdentificadorUsuario();
        Ebook_Amigos_Classe ebooks = ebooksAmigos.get(position);
        String clienteEbookUserId = ebooks.getUserIdEbooksAmigos();

        if ( userIdUsuarioEbookAmigos.equals(clienteEbookUserId) || clienteEbookUserId.equals("Todos")) {

            // Set explicitly because a recycled holder may have been made INVISIBLE for another
            // entry.
            holder.itemView.setVisibility(View.VISIBLE);
            Ebook_Amigos_Classe ebookAmigos = new Ebook_Amigos_Classe();
            // A new instance is created only to call TimeLoc, and the data of the bound entry is
            // not used for it.
            dataLocal = ebookAmigos.TimeLoc();

            holder.tituloAmigos.setText(ebooks.getTituloEbookAmigos());
            holder.descrAmigos.setText(Html.fromHtml(ebooks.getDescrEbookAmigos()));
            holder.precoAmigos.setText(Html.fromHtml(ebooks.getPrecoEbookAmigos()));
            // TimeLoc gives null below API 26, which Html.fromHtml cannot read.
            holder.textTime.setText(dataLocal == null ? null : Html.fromHtml(dataLocal));

            // With no photo the default drawable is set. This also replaces any image a recycled
            // row still holds.
            if (ebooks.getFotoEbookAmigos() != null) {
                Uri uriFotoAmigos = Uri.parse(ebooks.getFotoEbookAmigos());

                // Glide is tied to the fragment's activity, so loads follow that activity's
                // lifecycle.
                Glide.with(context.getActivity())
                        .load(uriFotoAmigos)
                        .into(holder.fotoAmigos);

            } else {
                holder.fotoAmigos.setImageResource(R.drawable.padrao);
            }

        } else {
            // A recycled row would still show the item bound to it before.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Hidden entries are counted too, so the count is the full list size, not the number of
        // visible rows.
        return ebooksAmigos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tituloAmigos, descrAmigos, precoAmigos, textTime;
        ImageView fotoAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per row view, so each bind only sets values.
            tituloAmigos = itemView.findViewById(R.id.textTituloContribuicoesAmigos);
            descrAmigos = itemView.findViewById(R.id.textDescContribuicoesAmigos);
            precoAmigos = itemView.findViewById(R.id.textPrecoContribuicoesAmigos);
            fotoAmigos = itemView.findViewById(R.id.imageFotoContribuicoesAmigos);
            textTime = itemView.findViewById(R.id.textTime);

        }
    }
}
