/*
 * Holds a contact's phone, name, e-mail, photo and NomeMin values; salvar appends the object as a
 * new record under Fiscal/<cidade> in the Firebase Realtime Database, with field names that follow
 * the public getters.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class Fiscal_classe {
    private String FiscalCelular;
    private String FiscalNome;
    private String FiscalEmail;
    private String FiscalFoto;
    private String FiscalNomeMin;

    public void salvar(String cidade){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cidades = firebaseRef.child("Fiscal").child(cidade);
        // The write runs asynchronously with no listener, so salvar returns before it lands.
        cidades.push().setValue( this );
    }

    /**
     * Renaming a getter changes the key its value is saved under, so records written before and
     * after the rename would not match.
     */
    public String getFiscalCelular() {
        return FiscalCelular;
    }

    public void setFiscalCelular(String fiscalCelular) {
        FiscalCelular = fiscalCelular;
    }

    public String getFiscalNome() {
        return FiscalNome;
    }

    public void setFiscalNome(String fiscalNome) {
        FiscalNome = fiscalNome;
    }

    public String getFiscalEmail() {
        return FiscalEmail;
    }

    public void setFiscalEmail(String fiscalEmail) {
        FiscalEmail = fiscalEmail;
    }

    public String getFiscalFoto() {
        return FiscalFoto;
    }

    public void setFiscalFoto(String fiscalFoto) {
        FiscalFoto = fiscalFoto;
    }

    public String getFiscalNomeMin() {
        return FiscalNomeMin;
    }

    public void setFiscalNomeMin(String fiscalNomeMin) {
        FiscalNomeMin = fiscalNomeMin;
    }
}
