package com.milalor.amigosdedeus.main.model;

import android.util.Base64;

/**
 * Standard Base64 of a text on one line (padding kept): the user's key under "usuarios".
 */
public class Base64Custom {

    public static String codificarBase64(String texto) {
        return Base64.encodeToString(texto.getBytes(), Base64.NO_WRAP);
    }
}
