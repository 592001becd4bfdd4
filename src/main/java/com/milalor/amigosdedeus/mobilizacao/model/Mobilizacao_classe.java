/*
 * Firebase data model for one mobilization entry, with a title and a text. salvar writes the
 * object under the user's id inside the "Mobilizacao" node.
 */
package com.milalor.amigosdedeus.mobilizacao.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Mobilizacao_classe {

    private String tituloMobilizacao;
    private String textMobilizacao;

    /**
     * Firebase needs this no-argument constructor to create instances in getValue.
     */
    public Mobilizacao_classe() {
    }

    public void salvar(String idUsuario){

        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference mobilizacaoRef = firebaseRef.child("Mobilizacao");
        // push() makes a new unique key each call, so saving twice stores two entries under the
        // user's id instead of overwriting one.
        mobilizacaoRef.child(idUsuario).push().setValue(this);

    }

    public String getTextMobilizacao() {
        return textMobilizacao;
    }

    public void setTextMobilizacao(String textMobilizacao) {
        this.textMobilizacao = textMobilizacao;
    }

    public String getTituloMobilizacao() {
        return tituloMobilizacao;
    }

    public void setTituloMobilizacao(String tituloMobilizacao) {
        this.tituloMobilizacao = tituloMobilizacao;
    }
}
