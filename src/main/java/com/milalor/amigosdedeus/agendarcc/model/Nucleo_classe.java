/*
 * Holds phone, name, e-mail, photo and NomeMin values for a contact and appends them under
 * Nucleo/<cidade> in the Firebase Realtime Database each time salvar runs.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Nucleo_classe {
    private String NucleoCelular;
    private String NucleoNome;
    private String NucleoEmail;
    private String NucleoFoto;
    private String NucleoNomeMin;

    /**
     * The cidade argument is used as one path segment; a '/' inside it would create extra levels
     * below Nucleo.
     */
    public void salvar(String cidade){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cidades = firebaseRef.child("Nucleo").child(cidade);
        // Saving never overwrites: each push() makes a new child, so two calls with the same data
        // leave two records.
        cidades.push().setValue( this );
    }

    public String getNucleoCelular() {
        return NucleoCelular;
    }

    public void setNucleoCelular(String nucleoCelular) {
        NucleoCelular = nucleoCelular;
    }

    public String getNucleoNome() {
        return NucleoNome;
    }

    public void setNucleoNome(String nucleoNome) {
        NucleoNome = nucleoNome;
    }

    public String getNucleoEmail() {
        return NucleoEmail;
    }

    public void setNucleoEmail(String nucleoEmail) {
        NucleoEmail = nucleoEmail;
    }

    public String getNucleoFoto() {
        return NucleoFoto;
    }

    public void setNucleoFoto(String nucleoFoto) {
        NucleoFoto = nucleoFoto;
    }

    public String getNucleoNomeMin() {
        return NucleoNomeMin;
    }

    public void setNucleoNomeMin(String nucleoNomeMin) {
        NucleoNomeMin = nucleoNomeMin;
    }
}
