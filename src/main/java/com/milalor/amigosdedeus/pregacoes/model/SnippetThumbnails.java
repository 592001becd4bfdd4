/*
 * Thumbnail set; default is a Java keyword, so that JSON key maps to defaultThumbnail.
 */
package com.milalor.amigosdedeus.pregacoes.model;

import com.google.gson.annotations.SerializedName;

public class SnippetThumbnails {

    @SerializedName("default")
    public Thumbnail defaultThumbnail;
    public Thumbnail medium;
    public Thumbnail high;


}
