package com.milalor.amigosdedeus.pregacoes.model;

public class Snippet {

    //data de publicação do vídeo
    public String publishedAt;

    //id do canal
    public String channelId;

    //título do vídeo
    public String title;

    //descrição vídeo
    public String description;

    //miniaturas do vídeo
    public SnippetThumbnails thumbnails;

    //titulo do canal
    public String channelTitle;

    //status da transmissão do vídeo
    public String liveBroadcastContent;

}
