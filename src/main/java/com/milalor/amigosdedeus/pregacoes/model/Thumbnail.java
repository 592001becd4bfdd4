package com.milalor.amigosdedeus.pregacoes.model;

public class Thumbnail {

    //URL de um miniatura
    public String url;


}
