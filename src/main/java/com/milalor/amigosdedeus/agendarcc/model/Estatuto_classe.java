package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

/**
 * Firebase fills this through the implicit constructor and accessors; renaming one changes the
 * stored key.
 */
public class Estatuto_classe {
    private String EstatutoCapitulo;
    private String EstatutoTexto;

    /**
     * Appends under Estatuto/<cidade>/<push key>; every call stores a new copy.
     */
    public void salvar(String cidade) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference estatuto = firebaseRef.child("Estatuto").child(cidade);
        estatuto.push().setValue(this);
    }

    public String getEstatutoCapitulo() {
        return EstatutoCapitulo;
    }

    public void setEstatutoCapitulo(String estatutoCapitulo) {
        EstatutoCapitulo = estatutoCapitulo;
    }

    public String getEstatutoTexto() {
        return EstatutoTexto;
    }

    public void setEstatutoTexto(String estatutoTexto) {
        EstatutoTexto = estatutoTexto;
    }
}
