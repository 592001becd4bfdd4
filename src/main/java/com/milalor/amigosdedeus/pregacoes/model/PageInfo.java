package com.milalor.amigosdedeus.pregacoes.model;

public class PageInfo {

    /**
     * Both counts are kept as strings, so parse them before doing any arithmetic.
     */
    public String resultPerPage;
    public String totalResults;

}
