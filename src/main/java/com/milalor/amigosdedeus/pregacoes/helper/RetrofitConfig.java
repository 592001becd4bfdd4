package com.milalor.amigosdedeus.pregacoes.helper;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    /**
     * Builds a new Retrofit on YoutubeConfig.URL_BASE as it is at this call, with Gson reading the
     * answers into the model classes. Its callbacks run on the main thread, where the callers
     * touch their views (Retrofit's own default only on a VM it knows as Android).
     */
    public static Retrofit getRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(YoutubeConfig.URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
