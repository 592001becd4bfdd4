package com.milalor.amigosdedeus.main.model;

/**
 * The app's title, put back on the main toolbar when a section closes.
 */
public class TituloMain {

    public static String tituloApp() {
        return "Amigos de Deus";
    }
}
