/*
 * Top-level search response: region code, paging counts and the list of items.
 */
package com.milalor.amigosdedeus.pregacoes.model;

import java.util.List;

public class Resultado {

    public String regionCode;
    public PageInfo pageInfo;
    public List<Item> items;


}
