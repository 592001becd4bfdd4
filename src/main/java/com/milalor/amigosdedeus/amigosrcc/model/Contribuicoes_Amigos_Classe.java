/*
 * Holds one contribution record (month, status, value, time, user id) and writes it to Firebase
 * Realtime Database, which maps the record through its public getters. salvar stores the object
 * under a new push key beneath "contibuicoesAmigos" and the given user id. Calling TimeLoc first
 * fills localTime, so the timestamp goes into that record. A nested ViewHolder binds a list row
 * and its button, and registers itself as the row's click listener.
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

public class Contribuicoes_Amigos_Classe {

    private String mesContribuicoesAmigos;
    private String statusContribuicoesAmigos;
    private String valorContribuicoesAmigos;

    private String textTime;
    private String userIdContribuicoesAmigos;
    /**
     * Package-private, but its public getter makes Firebase save it; it stays null until TimeLoc
     * or setLocalTime runs.
     */
    String localTime = null;
    DateTimeFormatter dtf5 = null;

    public void salvar(String userIdChatAmigos) {

        DatabaseReference firebaseDatabase = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference contribuicoesRef = firebaseDatabase
                .child("contibuicoesAmigos")
                .child(userIdChatAmigos);
        // push creates a new unique key on each call, so repeated saves add records instead of
        // overwriting; the write is asynchronous and its outcome is not observed here. The path
        // uses the argument, not userIdContribuicoesAmigos, which is stored only inside the
        // record.
        contribuicoesRef.push().setValue(this);
    }


    public String getMesContribuicoesAmigos() {
        return mesContribuicoesAmigos;
    }

    public void setMesContribuicoesAmigos(String mesContribuicoesAmigos) {
        this.mesContribuicoesAmigos = mesContribuicoesAmigos;
    }

    public String getStatusContribuicoesAmigos() {
        return statusContribuicoesAmigos;
    }

    public void setStatusContribuicoesAmigos(String statusContribuicoesAmigos) {
        this.statusContribuicoesAmigos = statusContribuicoesAmigos;
    }

    public String getValorContribuicoesAmigos() {
        return valorContribuicoesAmigos;
    }

    public void setValorContribuicoesAmigos(String valorContribuicoesAmigos) {
        this.valorContribuicoesAmigos = valorContribuicoesAmigos;
    }

    public String getTextTime() {
        return textTime;
    }

    public void setTextTime(String textTime) {
        this.textTime = textTime;
    }

    public String getUserIdContribuicoesAmigos() {
        return userIdContribuicoesAmigos;
    }

    public void setUserIdContribuicoesAmigos(String userIdContribuicoesAmigos) {
        this.userIdContribuicoesAmigos = userIdContribuicoesAmigos;
    }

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
     * Below API 26 java.time is not called, and the method returns the localTime already held,
     * which is null if never set. It also updates dtf5 and localTime, so calling it before salvar
     * puts localTime in the saved record. HH is the 24-hour field.
     */
    public String TimeLoc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dtf5 = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
            localTime = dtf5.format(LocalDateTime.now());

        }
        return localTime;
    }

    /**
     * Keeps the row's buy button and treats a tap anywhere on the row as a click on this holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Button buttonComprarAmigos;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // findViewById returns null if the inflated row layout has no view with this id.
            buttonComprarAmigos = itemView.findViewById(R.id.buttonComprarAmigos);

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
