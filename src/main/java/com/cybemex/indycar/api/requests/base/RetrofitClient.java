package com.cybemex.indycar.api.requests.base;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance of the favorites backend, created on first use.
 */
public class RetrofitClient {

    /**
     * Fixed host of the favorites backend.
     */
    public static final String BASE_URL = "https://favorites.raceseries.example/api/";

    private static Retrofit instance;

    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instance;
    }
}
