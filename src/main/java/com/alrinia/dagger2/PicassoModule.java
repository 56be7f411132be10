/*
 * Provides one application-scoped Picasso whose downloads go through an OkHttp3Downloader wrapping
 * the @PicassoClientScope client. Images therefore share the disk cache but skip the API client's
 * interceptors.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Picasso loads its images through the cache-only OkHttpClient of NetworkModule.
 */
@dagger.Module(includes = {ContextModule.class, NetworkModule.class})
public class PicassoModule {

    @Provides
    @ApplicationScope
    public OkHttp3Downloader okHttp3Downloader(@PicassoClientScope OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    @ApplicationScope
    public Picasso picasso(Context context, OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context)
                .downloader(okHttp3Downloader)
                .build();
    }
}
