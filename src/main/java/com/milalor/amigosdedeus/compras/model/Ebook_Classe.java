/*
 * Holds one ebook entry: title, description, photo address, price and a purchase value, all stored
 * as strings. salvar writes the whole object under the "ebooks" node, inside a child named by the
 * given company key, as a new record with a generated key. The nested MyViewHolder finds the row's
 * buy button and registers itself as the click listener for the whole row, logging the clicked
 * position.
 */
package com.milalor.amigosdedeus.compras.model;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Ebook_Classe {

    //Atribuições

    private String tituloEbook;
    private String descrEbook;
    private String fotoEbook;
    private String precoEbook;
    private String comprarEbook;


    //salvando banco do Firebase
    public void salvar (String empresa) {

        //pegando do firebase
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        // push() creates a new child with a generated key, so each call adds another record under
        // ebooks/<empresa> and never overwrites an earlier one.
        DatabaseReference ebook = firebaseRef.child("ebooks").child(empresa).push();
        // The Firebase Realtime Database serializes the object through its public getters, so
        // every field that has a getter is written.
        ebook.setValue(this);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Button buttonComprar; //pegando o botão do layout

        public MyViewHolder(View itemview) {
            super(itemview);

            buttonComprar = itemview.findViewById(R.id.buttonComprar);

            Log.i("TAG5", "Elemento " + getAdapterPosition() + " clicado.");
            // The listener is set on the whole row view, so a tap anywhere on the row reaches
            // onClick; the buy button gets no listener of its own here.
            itemview.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects where the row currently
            // sits in the adapter.
            Log.i("TAG5", "Elemento " + getAdapterPosition() + " clicado."); }
    }

    //getters setters
    public String getTituloEbook() {
        return tituloEbook;
    }

    public void setTituloEbook(String tituloEbook) {
        this.tituloEbook = tituloEbook;
    }

    public String getDescrEbook() {
        return descrEbook;
    }

    public void setDescrEbook(String descrEbook) {
        this.descrEbook = descrEbook;
    }

    public String getFotoEbook() {
        return fotoEbook;
    }

    public void setFotoEbook(String fotoEbook) {
        this.fotoEbook = fotoEbook;
    }

    public String getPrecoEbook() {
        return precoEbook;
    }

    public void setPrecoEbook(String precoEbook) {
        this.precoEbook = precoEbook;
    }

    public String getComprarEbook() {
        return comprarEbook;
    }

    /**
     * Stores the purchase value that getComprarEbook returns.
     */
    public void comprar(String comprarEbook) {
        this.comprarEbook = comprarEbook;
    }
}
