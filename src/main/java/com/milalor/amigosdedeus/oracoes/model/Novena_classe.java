/*
 * Holds a novena's title and prayer text and appends itself to Firebase under novenas, grouped by
 * the string passed to salvar.
 */
package com.milalor.amigosdedeus.oracoes.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Novena_classe {

    private String oracaoNovena;
    private String tituloNovena;


    /**
     * Each call stores a new entry at novenas/<ano>/<push key>; Firebase builds the stored fields
     * from the public getters, giving oracaoNovena and tituloNovena.
     */
    public void salvar(String ano){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();

        firebaseRef.child("novenas")
                .child(ano)
                .push()
                .setValue(this);
    }

    public String getOracaoNovena() {
        return oracaoNovena;
    }

    public void setOracaoNovena(String oracaoNovena) {
        this.oracaoNovena = oracaoNovena;
    }

    public String getTituloNovena() {
        return tituloNovena;
    }

    public void setTituloNovena(String tituloNovena) {
        this.tituloNovena = tituloNovena;
    }
}
