/*
 * Holds a contact's phone, name, e-mail, photo and NomeMin values, written to the Firebase
 * Realtime Database as a new child of Secretarios/<cidade> and shown row by row by
 * AdapterSecretarios.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Secretarios_classe {
    private String SecretariosCelular;
    private String SecretariosNome;
    private String SecretariosEmail;
    /**
     * May stay null; AdapterSecretarios then shows its default drawable instead of a photo, and
     * otherwise parses this value as a Uri for Glide.
     */
    private String SecretariosFoto;
    private String SecretariosNomeMin;

    public void salvar(String cidade){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cidades = firebaseRef.child("Secretarios").child(cidade);
        // Each save appends under a fresh push() key rather than replacing an earlier record.
        cidades.push().setValue( this );
    }

    public String getSecretariosCelular() {
        return SecretariosCelular;
    }

    public void setSecretariosCelular(String secretariosCelular) {
        SecretariosCelular = secretariosCelular;
    }

    public String getSecretariosNome() {
        return SecretariosNome;
    }

    public void setSecretariosNome(String secretariosNome) {
        SecretariosNome = secretariosNome;
    }

    public String getSecretariosEmail() {
        return SecretariosEmail;
    }

    public void setSecretariosEmail(String secretariosEmail) {
        SecretariosEmail = secretariosEmail;
    }

    public String getSecretariosFoto() {
        return SecretariosFoto;
    }

    public void setSecretariosFoto(String secretariosFoto) {
        SecretariosFoto = secretariosFoto;
    }

    public String getSecretariosNomeMin() {
        return SecretariosNomeMin;
    }

    public void setSecretariosNomeMin(String secretariosNomeMin) {
        SecretariosNomeMin = secretariosNomeMin;
    }
}
