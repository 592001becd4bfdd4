/*
 * Stores a contact with phone, name, e-mail, photo and NomeMin values and saves it to the Firebase
 * Realtime Database as a new child of Ministerios/<cidade>, one record per salvar call.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

/**
 * Firebase maps the object through its getters and setters and needs the implicit no-arg
 * constructor to rebuild it from a snapshot, so adding a constructor with arguments means also
 * keeping a no-arg one.
 */
public class Ministerios_classe {
    private String MinisteriosCelular;
    private String MinisteriosNome;
    private String MinisteriosEmail;
    private String MinisteriosFoto;
    private String MinisteriosNomeMin;

    public void salvar(String cidade){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cidades = firebaseRef.child("Ministerios").child(cidade);
        // push() generates a unique, time-ordered key for each call.
        cidades.push().setValue( this );
    }

    public String getMinisteriosCelular() {
        return MinisteriosCelular;
    }

    public void setMinisteriosCelular(String ministeriosCelular) {
        MinisteriosCelular = ministeriosCelular;
    }

    public String getMinisteriosNome() {
        return MinisteriosNome;
    }

    public void setMinisteriosNome(String ministeriosNome) {
        MinisteriosNome = ministeriosNome;
    }

    public String getMinisteriosEmail() {
        return MinisteriosEmail;
    }

    public void setMinisteriosEmail(String ministeriosEmail) {
        MinisteriosEmail = ministeriosEmail;
    }

    public String getMinisteriosFoto() {
        return MinisteriosFoto;
    }

    public void setMinisteriosFoto(String ministeriosFoto) {
        MinisteriosFoto = ministeriosFoto;
    }

    public String getMinisteriosNomeMin() {
        return MinisteriosNomeMin;
    }

    public void setMinisteriosNomeMin(String ministeriosNomeMin) {
        MinisteriosNomeMin = ministeriosNomeMin;
    }
}
