/*
 * Holds one "other" entry (title, description, photo, price, link, time, user id) and saves it to
 * Firebase Realtime Database under a new push key beneath "outrosAmigos" and the given user id.
 * Firebase maps the record through its public getters, so localTime is stored, while dtf5, which
 * has only a package-private getter, is not. Calling TimeLoc before salvar puts the current
 * timestamp into the saved record. A nested ViewHolder binds the row's buy button and registers
 * for row taps.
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

public class Outro_Amigos_Classe {

    private String tituloOutrosAmigos;
    private String descrOutrosAmigos;
    private String fotoOutrosAmigos;
    private String precoOutrosAmigos;
    private String linkOutrosAmigos;

    private String textTime;
    /**
     * The path segment comes from the argument; userIdOutrosAmigos is stored only as a field
     * inside the record.
     */
    public void salvar(String userIdChatAmigos){

        DatabaseReference firebaseDatabase = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference outroRef =  firebaseDatabase
                .child("outrosAmigos")
                .child(userIdChatAmigos);
        // push generates a fresh key on each call, so saving the same object twice yields two
        // records; the result of the asynchronous write is not checked.
        outroRef.push().setValue(this);
    }

    public String getTituloOutrosAmigos() {
        return tituloOutrosAmigos;
    }

    public void setTituloOutrosAmigos(String tituloOutrosAmigos) {
        this.tituloOutrosAmigos = tituloOutrosAmigos;
    }

    public String getDescrOutrosAmigos() {
        return descrOutrosAmigos;
    }

    public void setDescrOutrosAmigos(String descrOutrosAmigos) {
        this.descrOutrosAmigos = descrOutrosAmigos;
    }

    public String getFotoOutrosAmigos() {
        return fotoOutrosAmigos;
    }

    public void setFotoOutrosAmigos(String fotoOutrosAmigos) {
        this.fotoOutrosAmigos = fotoOutrosAmigos;
    }

    public String getPrecoOutrosAmigos() {
        return precoOutrosAmigos;
    }

    public void setPrecoOutrosAmigos(String precoOutrosAmigos) {
        this.precoOutrosAmigos = precoOutrosAmigos;
    }

    public String getLinkOutrosAmigos() {
        return linkOutrosAmigos;
    }

    public void setLinkOutrosAmigos(String linkOutrosAmigos) {
        this.linkOutrosAmigos = linkOutrosAmigos;
    }

    public String getTextTime() {
        return textTime;
    }

    public void setTextTime(String textTime) {
        this.textTime = textTime;
    }

    public String getUserIdOutrosAmigos() {
        return userIdOutrosAmigos;
    }

    public void setUserIdOutrosAmigos(String userIdOutrosAmigos) {
        this.userIdOutrosAmigos = userIdOutrosAmigos;
    }

    /**
     * Declared below the accessors, but Firebase still serializes it through
     * getUserIdOutrosAmigos.
     */
    private String userIdOutrosAmigos;
    /**
     * Null until TimeLoc or setLocalTime assigns it.
     */
    String localTime = null;
    DateTimeFormatter dtf5 = null;

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    // Not public, so Firebase does not try to store the formatter with the record.
    DateTimeFormatter getDtf5() {
        return dtf5;
    }

    public void setDtf5(DateTimeFormatter dtf5) {
        this.dtf5 = dtf5;
    }

    /**
     * Below API 26 nothing is formatted, and the last localTime, possibly null, is returned. HH
     * gives the 24-hour hour.
     */
    public String TimeLoc() {
        // java.time exists only from API 26, so older devices skip this block entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dtf5 = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
            localTime = dtf5.format(LocalDateTime.now());

        }
        return localTime;
    }

    /**
     * Holds the row's buy button and receives taps on the whole row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Button buttonComprarOutrosAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The result is null if the row layout has no buttonComprarOutrosAmigos.
            buttonComprarOutrosAmigos = itemView.findViewById(R.id.buttonComprarOutrosAmigos);
            itemView.setOnClickListener(this);


        }

        /**
         * The body is empty, so a row tap does nothing.
         */
        @Override
        public void onClick(View view) {

        }


    }
}
