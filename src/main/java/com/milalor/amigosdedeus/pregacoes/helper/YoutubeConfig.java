/*
 * Holds the YouTube Data API key and base URL as mutable public statics.
 */
package com.milalor.amigosdedeus.pregacoes.helper;

public class YoutubeConfig {

    public static String CHAVE_YOUTUBE_API = "YOUR_YOUTUBE_API_KEY";
    public static String URL_BASE = "https://www.googleapis.com/youtube/v3/";
}
