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

    /**
     * System property that, when set, replaces BASE_URL (e.g. a local server for runs).
     */
    public static final String BASE_URL_PROPERTY = "indycar.favoritesBaseUrl";

    private static Retrofit instance;

    public static synchronized Retrofit getInstance() {
        final String baseUrl = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        if (instance == null || !instance.baseUrl().toString().equals(baseUrl)) {
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instance;
    }
}
