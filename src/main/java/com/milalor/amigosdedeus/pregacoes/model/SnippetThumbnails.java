package com.milalor.amigosdedeus.pregacoes.model;

public class SnippetThumbnails {

    /**
     * The sizes grow from defaultThumbnail to medium to high.
     */
    public Thumbnail defaultThumbnail;
    public Thumbnail medium;
    public Thumbnail high;


}
