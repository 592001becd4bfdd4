/*
 * Result identifier made of a kind string and a video id.
 */
package com.milalor.amigosdedeus.pregacoes.model;

public class ItemId {

    public String kind;
    public String videoId;

}
