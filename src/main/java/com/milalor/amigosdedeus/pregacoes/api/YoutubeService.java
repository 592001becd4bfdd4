/*
 * Retrofit interface with one GET to search, relative to the configured base URL; each argument
 * becomes a query parameter and the response body is mapped onto Resultado.
 */
package com.milalor.amigosdedeus.pregacoes.api;

import com.milalor.amigosdedeus.pregacoes.model.Resultado;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeService {

    @GET("search")
    Call<Resultado> recuperarVideos(
            @Query("part") String part,
            @Query("order") String order,
            @Query("maxResults") String  maxResults,
            @Query("key") String key,
            @Query("channelId") String channelId,
            @Query("q") String q

    );
}
