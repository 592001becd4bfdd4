/*
 * Binds MilAmigos_Classe entries to rows that show date, name, city and email, using the
 * package-level MyViewHolder to hold those views. The class is abstract, so it can be created only
 * through a subclass, for example an anonymous one.
 */
package com.milalor.amigosdedeus.amigosrcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.MilAmigosFragment;
import com.milalor.amigosdedeus.amigosrcc.model.MilAmigos_Classe;

import java.util.List;

/**
 * Declared abstract, so creating it needs a subclass even though every adapter method is
 * implemented here.
 */
public abstract class
AdapterMilAmigos extends RecyclerView.Adapter<com.milalor.amigosdedeus.amigosrcc.adapter.MyViewHolder> {

    Context context;
    /**
     * Holds the caller's list by reference, so changes appear after the adapter is notified.
     */
    List<MilAmigos_Classe> AmigosLIsta;

    public AdapterMilAmigos(List<MilAmigos_Classe> AmigosLIsta, MilAmigosFragment context){

        this.AmigosLIsta = AmigosLIsta;

    }

    /**
     * The fully qualified name picks the package-level MyViewHolder, because inside this class the
     * plain name refers to the nested one.
     */
    @Override
    public com.milalor.amigosdedeus.amigosrcc.adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adaptermilamigos,parent,false);
        return new com.milalor.amigosdedeus.amigosrcc.adapter.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(com.milalor.amigosdedeus.amigosrcc.adapter.MyViewHolder holder, int position) {

        // The position is within 0 to getItemCount() - 1, and each of the four fields is set as
        // plain text.
        MilAmigos_Classe milAmigos = AmigosLIsta.get(position);

        holder.data.setText(milAmigos.getData());
        holder.nome.setText(milAmigos.getNome());
        holder.cidade.setText(milAmigos.getCidade());
        holder.email.setText(milAmigos.getEmail());
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so an empty list shows no rows.
        return AmigosLIsta.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mensagem, data, nome, cidade, email;

        public MyViewHolder(View itemView) {
            super(itemView);

            data = itemView.findViewById(R.id.textAdapterData);
            nome = itemView.findViewById(R.id.textAdapterNome);
            cidade = itemView.findViewById(R.id.Cidade);
            email = itemView.findViewById(R.id.Email);
        }
    }
}
