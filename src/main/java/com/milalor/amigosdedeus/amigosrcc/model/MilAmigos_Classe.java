/*
 * Plain data record for one sign-up, with eleven string fields and their accessors. salvar is its
 * only behaviour: it writes the whole object to the database as a new child of AmigosRCC, with
 * each field stored under the key of its accessor.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

/**
 * One "Mil Amigos" sign-up. Firebase maps it through the implicit constructor and these accessors,
 * so an accessor's name is its stored key ("msgSeq" is the order MilAmigosFragment reads in).
 */
public class MilAmigos_Classe {
    /**
     * Every field is a String, so values such as the amount and the dates are stored as whatever
     * text the caller set.
     */
    private String cidade;
    private String data;
    private String email;
    private String nome;
    private String valor;
    private String fone;
    private String aniversario;
    private String msgSeq;
    private String status;
    private String userID;
    private String imei;

    /**
     * Adds the sign-up under AmigosRCC/<push key>; each call stores a new entry.
     */
    public void salvar(){
        // Fetches the root reference on each call; the object keeps no database state of its own.
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference amigosRef = firebaseRef.child("AmigosRCC");
        // push creates a fresh unique key every time, so saving the same object twice stores two
        // entries, and nothing in the record refers back to the generated key.
        amigosRef.push().setValue( this );
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    public String getAniversario() {
        return aniversario;
    }

    public void setAniversario(String aniversario) {
        this.aniversario = aniversario;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
