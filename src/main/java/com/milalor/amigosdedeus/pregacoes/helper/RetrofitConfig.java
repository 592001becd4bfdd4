package com.milalor.amigosdedeus.pregacoes.helper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    /**
     * Builds a new Retrofit on YoutubeConfig.URL_BASE as it is at this call, with Gson reading the
     * answers into the model classes.
     */
    public static Retrofit getRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(YoutubeConfig.URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
