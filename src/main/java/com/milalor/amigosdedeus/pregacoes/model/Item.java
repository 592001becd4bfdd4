/*
 * One search result: its identifier plus its descriptive snippet.
 */
package com.milalor.amigosdedeus.pregacoes.model;

public class Item {

    public ItemId id;
    public Snippet snippet;

}
