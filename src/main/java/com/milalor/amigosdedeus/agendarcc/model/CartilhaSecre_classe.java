/*
 * Carries a chapter value and its text, and salvar stores the object as a new record under
 * CartilhaSecre/<cidade> in the Firebase Realtime Database, with the getters supplying the saved
 * fields.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class CartilhaSecre_classe {
    private String CartilhaSecreCapitulo;
    private String CartilhaSecreTexto;

    public void salvar(String cidade) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cartilhasecre = firebaseRef.child("CartilhaSecre").child(cidade);
        // setValue is asynchronous and no completion listener is attached, so salvar returns
        // before the write is done.
        cartilhasecre.push().setValue(this);
    }

    public String getCartilhaSecreCapitulo() {
        return CartilhaSecreCapitulo;
    }

    public void setCartilhaSecreCapitulo(String cartilhaSecreCapitulo) {
        CartilhaSecreCapitulo = cartilhaSecreCapitulo;
    }

    public String getCartilhaSecreTexto() {
        return CartilhaSecreTexto;
    }

    public void setCartilhaSecreTexto(String cartilhaSecreTexto) {
        CartilhaSecreTexto = cartilhaSecreTexto;
    }
}
