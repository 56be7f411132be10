/*
 * Wires the HTTP stack into a Retrofit instance and turns it into the APIClient implementation,
 * with the OkHttpClient coming from the included NetworkModule.
 */
package com.alrinia.dagger2;

import com.alrinia.data.retrofit.APIClient;
import com.alrinia.data.retrofit.CustomGsonConverterFactory;
import com.alrinia.global.Constants;
import com.google.gson.Gson;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@dagger.Module(includes = NetworkModule.class)
public class APIClientModule {

    @Provides
    public APIClient apiClient(Retrofit retrofit) {
        return retrofit.create(APIClient.class);
    }

    /**
     * Gson goes through the custom converter factory, and the RxJava call adapter lets endpoints
     * return RxJava types; every relative path resolves against Constants.BASE_URL.
     */
    @Provides
    public Retrofit retrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(Constants.BASE_URL)
                .build();
    }

    @Provides
    public Gson gson() {
        return new Gson();
    }
}
