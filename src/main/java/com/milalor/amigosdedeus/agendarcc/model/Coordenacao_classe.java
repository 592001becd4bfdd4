/*
 * Holds a contact record with phone, name, e-mail, photo and NomeMin values, and salvar appends it
 * as a new child of Coordenacao/<cidade> in the Firebase Realtime Database, serialized from the
 * public getters.
 */
package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

/**
 * The implicit no-arg constructor and the getter/setter pairs are what Firebase needs to read a
 * snapshot back into this class with getValue.
 */
public class Coordenacao_classe {
    private String CoordenacaoCelular;
    private String CoordenacaoNome;
    private String CoordenacaoEmail;
    private String CoordenacaoFoto;
    private String CoordenacaoNomeMin;

    /**
     * The city string becomes a path segment, so one containing '/' would nest the record deeper
     * in the tree.
     */
    public void salvar(String cidade){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        DatabaseReference cidades = firebaseRef.child("Coordenacao").child(cidade);
        cidades.push().setValue( this );
    }

    public String getCoordenacaoCelular() {
        return CoordenacaoCelular;
    }

    public void setCoordenacaoCelular(String coordenacaoCelular) {
        CoordenacaoCelular = coordenacaoCelular;
    }

    public String getCoordenacaoNome() {
        return CoordenacaoNome;
    }

    public void setCoordenacaoNome(String coordenacaoNome) {
        CoordenacaoNome = coordenacaoNome;
    }

    public String getCoordenacaoEmail() {
        return CoordenacaoEmail;
    }

    public void setCoordenacaoEmail(String coordenacaoEmail) {
        CoordenacaoEmail = coordenacaoEmail;
    }

    public String getCoordenacaoFoto() {
        return CoordenacaoFoto;
    }

    public void setCoordenacaoFoto(String coordenacaoFoto) {
        CoordenacaoFoto = coordenacaoFoto;
    }

    public String getCoordenacaoNomeMin() {
        return CoordenacaoNomeMin;
    }

    public void setCoordenacaoNomeMin(String coordenacaoNomeMin) {
        CoordenacaoNomeMin = coordenacaoNomeMin;
    }
}
