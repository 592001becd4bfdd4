package com.milalor.amigosdedeus.main.model;

import com.google.firebase.auth.FirebaseUser;

/**
 * The record stored under usuarios/<key>, where the key is the Base64 of the user's e-mail.
 */
public class Usuarios {

    private String nome;
    private String cidade;
    private String email;

    public Usuarios() {
    }

    /**
     * The key of the signed-in user, or null when no user is signed in.
     */
    public static String getIdentificadorUsuario() {
        FirebaseUser usuario = ConfiguracaoFirebase.getFirebaseAutenticacao().getCurrentUser();
        if (usuario == null) {
            return null;
        }
        return Base64Custom.codificarBase64(usuario.getEmail());
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
