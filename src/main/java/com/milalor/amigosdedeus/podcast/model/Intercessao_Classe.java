/*
 * Plain data holder for one teaching (title, description, photo and link strings) that can persist
 * itself to the Firebase Realtime Database. Its getter and setter pairs are what Firebase uses to
 * map the object to and from child keys. The nested MyViewHolder only logs the adapter position of
 * a clicked row.
 */
package com.milalor.amigosdedeus.podcast.model;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Intercessao_Classe {

    private String tituloEnsino;
    private String descrEnsino;
    private String fotoEnsino;
    private String linkEnsino;

    public void salvar(String categoria){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        // push() creates a child with a generated unique key, so each call adds a new entry under
        // intercessao_ensinos/<categoria> instead of overwriting an earlier one.
        DatabaseReference intercessao = firebaseRef
                .child("intercessao_ensinos")
                .child(categoria)
                .push();
        // setValue serializes this object through its getters, and the write completes
        // asynchronously.
        intercessao.setValue(this);
    }

     public String getTituloEnsino() {
        return tituloEnsino;
    }

    public void setTituloEnsino(String tituloEnsino) {
        this.tituloEnsino = tituloEnsino;
    }

    public String getDescrEnsino() {
        return descrEnsino;
    }

    public void setDescrEnsino(String descrEnsino) {
        this.descrEnsino = descrEnsino;
    }

    public String getFotoEnsino() {
        return fotoEnsino;
    }

    public void setFotoEnsino(String fotoEnsino) {
        this.fotoEnsino = fotoEnsino;
    }

    public String getLinkEnsino() {
        return linkEnsino;
    }

    public void setLinkEnsino(String linkEnsino) {
        this.linkEnsino = linkEnsino;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View view) {
            Log.i("TAG5", "Elemento " + getAdapterPosition() + " clicado.");
        }
    }

}
