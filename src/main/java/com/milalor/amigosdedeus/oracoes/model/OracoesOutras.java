/*
 * Holds a prayer's title and text and appends itself to Firebase under OracoesOutras, grouped by
 * the string given to salvar.
 */
package com.milalor.amigosdedeus.oracoes.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class OracoesOutras {

    private String Oracao;
    private String Titulo;


    /**
     * Writes to OracoesOutras/<parametro>/<push key>, a new key each call; stored field names
     * follow the getters, oracao and titulo, not the capitalised fields.
     */
    public void salvar(String parametro){

        DatabaseReference firebase = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        firebase.child("OracoesOutras")
                .child(parametro)
                .push()
                .setValue(this);

    }

    public String getOracao() {
        return Oracao;
    }

    public void setOracao(String oracao) {
        Oracao = oracao;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }
}
