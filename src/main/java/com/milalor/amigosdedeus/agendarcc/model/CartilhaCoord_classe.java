/*
 * Holds a chapter value and its text and appends them as one record to the Firebase Realtime
 * Database under CartilhaCoord/<cidade>; the saved fields come from the public getters.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class CartilhaCoord_classe {
    private String CartilhaCoordCapitulo;
    private String CartilhaCoordTexto;

    public void salvar(String cidade) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cartilhacoord = firebaseRef.child("CartilhaCoord").child(cidade);
        // push() makes a new child with a generated unique key, so every call adds a record and
        // none overwrites an earlier one.
        cartilhacoord.push().setValue(this);
    }

    public String getCartilhaCoordCapitulo() {
        return CartilhaCoordCapitulo;
    }

    public void setCartilhaCoordCapitulo(String cartilhaCoordCapitulo) {
        CartilhaCoordCapitulo = cartilhaCoordCapitulo;
    }

    public String getCartilhaCoordTexto() {
        return CartilhaCoordTexto;
    }

    public void setCartilhaCoordTexto(String cartilhaCoordTexto) {
        CartilhaCoordTexto = cartilhaCoordTexto;
    }
}
