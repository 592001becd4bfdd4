/*
 * Holds one e-book entry (title, description, photo, price, buy value, user id) and saves it to
 * Firebase Realtime Database under a fresh push key beneath "ebooksAmigos" and the given user id.
 * Firebase reads the record through public getters. textTime, localTime and dtf5 have none, so
 * they are not part of the saved record even after TimeLoc runs. The nested ViewHolder binds the
 * row's buy button and listens for row taps.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Ebook_Amigos_Classe {

    private String tituloEbookAmigos;
    private String descrEbookAmigos;
    private String fotoEbookAmigos;
    private String precoEbookAmigos;
    private String comprarEbookAmigos;
    private String textTime;

    private String userIdEbooksAmigos;
    /**
     * Package-private with no getter, so Firebase neither writes nor reads it; only TimeLoc
     * assigns it.
     */
    String localTime = null;
    DateTimeFormatter dtf5 = null;

    /**
     * userIdChatAmigos becomes a path segment, so each user's e-books sit under their own node.
     */
    public void salvar(String userIdChatAmigos) {

        DatabaseReference firebaseDatabase = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference ebooksAmigosRef = firebaseDatabase
                .child("ebooksAmigos")
                .child(userIdChatAmigos);
        // Each call appends a new child with a generated key and never replaces earlier entries;
        // the asynchronous write is not checked for completion.
        ebooksAmigosRef.push().setValue(this);
    }

    public String getTituloEbookAmigos() {
        return tituloEbookAmigos;
    }

    public void setTituloEbookAmigos(String tituloEbookAmigos) {
        this.tituloEbookAmigos = tituloEbookAmigos;
    }

    public String getDescrEbookAmigos() {
        return descrEbookAmigos;
    }

    public void setDescrEbookAmigos(String descrEbookAmigos) {
        this.descrEbookAmigos = descrEbookAmigos;
    }

    public String getFotoEbookAmigos() {
        return fotoEbookAmigos;
    }

    public void setFotoEbookAmigos(String fotoEbookAmigos) {
        this.fotoEbookAmigos = fotoEbookAmigos;
    }

    public String getPrecoEbookAmigos() {
        return precoEbookAmigos;
    }

    public void setPrecoEbookAmigos(String precoEbookAmigos) {
        this.precoEbookAmigos = precoEbookAmigos;
    }

    public String getComprarEbookAmigos() {
        return comprarEbookAmigos;
    }

    public void setComprarEbookAmigos(String comprarEbookAmigos) {
        this.comprarEbookAmigos = comprarEbookAmigos;
    }

    public String getUserIdEbooksAmigos() {
        return userIdEbooksAmigos;
    }

    public void setUserIdEbooksAmigos(String userIdEbooksAmigos) {
        this.userIdEbooksAmigos = userIdEbooksAmigos;
    }

    /**
     * On API 26 and up this refreshes dtf5 and localTime. Below that it returns the previous
     * localTime, or null. HH is the 24-hour clock.
     */
    public String TimeLoc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dtf5 = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
            localTime = dtf5.format(LocalDateTime.now());

        }
        return localTime;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Button buttonComprarAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Returns null if the row layout lacks buttonComprarAmigos, the same id the
            // contribution holder looks up.
            buttonComprarAmigos = itemView.findViewById(R.id.buttonComprarAmigos);

            itemView.setOnClickListener(this);
        }

        /**
         * No action is taken for a row tap.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
