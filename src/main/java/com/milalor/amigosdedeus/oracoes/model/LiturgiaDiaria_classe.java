/*
 * Holds a daily liturgy's id, song and text, and writes itself to the Firebase database under
 * LiturgiaDiaria, grouped by its id; the three strings start empty rather than null.
 */
package com.milalor.amigosdedeus.oracoes.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class LiturgiaDiaria_classe {
    private String id="";
    private String musicaLiturgia="";
    private String textoLiturgia="";

    /**
     * Set id before calling, because the path is LiturgiaDiaria/<id>/<push key>; push makes a
     * fresh key on each call, so saving twice stores two entries rather than overwriting one.
     */
    public void salvar(String data){
        DatabaseReference firebase =ConfiguracaoFirebase_classe.getFirebaseDatabase();
        firebase.child("LiturgiaDiaria")
                .child(this.id)
                .push()
                .setValue(this);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;


    }

    public String getMusicaLiturgia() {
        return musicaLiturgia;
    }

    public void setMusicaLiturgia(String musicaLiturgia) {
        this.musicaLiturgia = musicaLiturgia;
    }

    public String getTextoLiturgia() {
        return textoLiturgia;
    }

    public void setTextoLiturgia(String textoLiturgia) {
        this.textoLiturgia = textoLiturgia;
    }


}
