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
import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.Outros_Amigos_Fragment;
import com.milalor.amigosdedeus.amigosrcc.model.Outro_Amigos_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.model.Usuarios;

import java.util.List;

public class AdapterOutrosAmigos extends RecyclerView.Adapter<AdapterOutrosAmigos.MyViewHolder>{

    private List<Outro_Amigos_Classe> outrosAmigos;
    public Button linkOutrosAmigos;
    public Outros_Amigos_Fragment context;
    /**
     * Static, so it is shared across instances and overwritten on each visible bind.
     */
    static String dataLocal;
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();


    /**
     * The list is the fragment's own, so its in-place refills show here after
     * notifyDataSetChanged. The fragment is kept to reach its activity for Glide.
     */
    public AdapterOutrosAmigos(List<Outro_Amigos_Classe> outrosAmigos, Outros_Amigos_Fragment context){

        this.outrosAmigos = outrosAmigos;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_outros_amigos,parent,false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Read on every bind, so the rule always uses the current user id.
        String userIdUsuarioOutrosAmigos = Usuarios.getIdentificadorUsuario();
        Outro_Amigos_Classe outroAmigos = outrosAmigos.get(position);
        String clienteAmigoUserId = outroAmigos.getUserIdOutrosAmigos();

        if ( userIdUsuarioOutrosAmigos.equals(clienteAmigoUserId) || clienteAmigoUserId.equals("Todos")) {

            // Set explicitly because a recycled holder may have been made INVISIBLE for an earlier
            // entry.
            holder.itemView.setVisibility(View.VISIBLE);
            Outro_Amigos_Classe amigosClasse = new Outro_Amigos_Classe();
            // A new instance is created only to call TimeLoc, and the data of the bound entry is
            // not used for it.
            dataLocal = amigosClasse.TimeLoc();

            holder.tituloOutrosAmigos.setText(outroAmigos.getTituloOutrosAmigos());
            holder.descrOutrosAmigos.setText(Html.fromHtml(outroAmigos.getDescrOutrosAmigos()));
            holder.precoOutrosAmigos.setText(Html.fromHtml(outroAmigos.getPrecoOutrosAmigos()));
            // TimeLoc gives null below API 26, which Html.fromHtml cannot read.
            holder.textTime.setText(dataLocal == null ? null : Html.fromHtml(dataLocal));

            // With no photo the default drawable is shown. This also clears any image left in a
            // recycled row.
            if (outroAmigos.getFotoOutrosAmigos() != null) {
                Uri uriFotoAmigos = Uri.parse(outroAmigos.getFotoOutrosAmigos());

                // Glide is bound to the fragment's activity, so loads follow that activity's
                // lifecycle.
                Glide.with(context.getActivity())
                        .load(uriFotoAmigos)
                        .into(holder.fotoOutrosAmigos);

            } else {
                holder.fotoOutrosAmigos.setImageResource(R.drawable.padrao);
            }

        } else {
            // A recycled row would still show the item bound to it before.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Hidden rows are counted too, so the count equals the list size.
        return outrosAmigos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tituloOutrosAmigos, descrOutrosAmigos, precoOutrosAmigos, textTime;
        ImageView fotoOutrosAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per row view, so each bind only sets values.
            tituloOutrosAmigos = itemView.findViewById(R.id.textTituloOutrosAmigos);
            descrOutrosAmigos = itemView.findViewById(R.id.textDescOutrosAmigos);
            precoOutrosAmigos = itemView.findViewById(R.id.textPrecoOutrosAmigos);
            fotoOutrosAmigos = itemView.findViewById(R.id.imageFotoOutrosAmigos);
            textTime = itemView.findViewById(R.id.textTime);

        }
    }
}
