/*
 * Returns FirebaseAuth's default instance, so every caller sees the same current sign-in state.
 */
package com.milalor.amigosdedeus.main.model;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Gives the sign-in service.
 */
public class ConfiguracaoFirebase {

    public static FirebaseAuth getFirebaseAutenticacao() {
        return FirebaseAuth.getInstance();
    }
}
