/*
 * Holds one item of the "outros" kind: title, description, photo address, price, purchase value
 * and a type label, all as strings. salvar writes the object into the Firebase Realtime Database
 * under "outross", inside a child named by the given company key. push() gives each save its own
 * generated key, so every call adds a new record. The getters are what AdapterOutros reads when it
 * fills a row, and what Firebase uses to serialize the fields.
 */
package com.milalor.amigosdedeus.compras.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Outros_Classe {

    //Atribuições

    private String tituloOutros;
    private String descrOutros;
    private String fotoOutros;
    private String precoOutros;
    private String comprarOutros;
    /**
     * AdapterOutros shows this label in its own text view and renders it as HTML.
     */
    private String tipoOutros;


    //salvando banco do Firebase
    public void salvar (String empresa) {

        //pegando do firebase
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        // push() generates a fresh child key under outross/<empresa>, so repeated saves add
        // records rather than replacing one.
        DatabaseReference outros = firebaseRef.child("outross").child(empresa).push();
        // The object is serialized through its public getters, so all six fields are written.
        outros.setValue(this);
    }

    //getters setters
    public String getTituloOutros() {
        return tituloOutros;
    }

    public void setTituloOutros(String tituloOutros) {
        this.tituloOutros = tituloOutros;
    }

    public String getDescrOutros() {
        return descrOutros;
    }

    public void setDescrOutros(String descrOutros) {
        this.descrOutros = descrOutros;
    }

    public String getFotoOutros() {
        return fotoOutros;
    }

    public void setFotoOutros(String fotoOutros) {
        this.fotoOutros = fotoOutros;
    }

    public String getPrecoOutros() {
        return precoOutros;
    }

    public void setPrecoOutros(String precoOutros) {
        this.precoOutros = precoOutros;
    }

    public String getComprarOutros() {
        return comprarOutros;
    }

    public void setComprarOutros(String comprarOutros) {
        this.comprarOutros = comprarOutros;
    }

    public String getTipoOutros() {
        return tipoOutros;
    }

    public void setTipoOutros(String tipoOutros) {
        this.tipoOutros = tipoOutros;
    }
}
