/*
 * Paging counts; resultPerPage is filled from the JSON key resultsPerPage.
 */
package com.milalor.amigosdedeus.pregacoes.model;

import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("resultsPerPage")
    public String resultPerPage;
    public String totalResults;

}
