/*
 * Holds a chapter value and its text, saved as a new record under Regimento/<cidade> in the
 * Firebase Realtime Database.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Regimento_classe {
    private String RegimentoCapitulo;
    private String RegimentoTexto;

    public void salvar(String cidade) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference regimento = firebaseRef.child("Regimento").child(cidade);
        regimento.push().setValue(this);
    }

    /**
     * AdapterRegimento displays only this value, rendered with Html.fromHtml, so markup in it
     * shows as styled text.
     */
    public String getRegimentoCapitulo() {
        return RegimentoCapitulo;
    }

    public void setRegimentoCapitulo(String regimentoCapitulo) {
        RegimentoCapitulo = regimentoCapitulo;
    }

    public String getRegimentoTexto() {
        return RegimentoTexto;
    }

    public void setRegimentoTexto(String regimentoTexto) {
        RegimentoTexto = regimentoTexto;
    }
}
