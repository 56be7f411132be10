/*
 * Builds the HTTP layer as Dagger bindings: a cache directory under the app cache dir, one disk
 * Cache, and two OkHttpClients that both use that cache. The Picasso client, qualified
 * @PicassoClientScope, has only the cache. The unqualified API client adds the endpoint
 * interceptor, a BASIC logging interceptor and 60-second timeouts. Context and SharedPreferences
 * come from the included modules.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.data.retrofit.EndpointInterceptor;
import com.alrinia.global.DebugLog;
import com.alrinia.global.SharedPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP clients: one for Picasso (cache only), one for the API (token interceptor, logging, cache).
 */
@dagger.Module(includes = {ContextModule.class, PreferencesModule.class})
public class NetworkModule {

    private static final String TAG = "OkHttp";
    private static final String CACHE_DIR = "okhttp_cache";
    // 10 * 1024 * 1024 = 10,485,760 bytes, that is 10 MiB.
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static final long TIMEOUT_SECONDS = 60;

    @Provides
    @ApplicationScope
    public File cacheFile(Context context) {
        return new File(context.getCacheDir(), CACHE_DIR);
    }

    @Provides
    @ApplicationScope
    public Cache cache(File cacheFile) {
        // Application-scoped so that both clients share one Cache object; OkHttp expects only one
        // Cache open on a directory at a time.
        return new Cache(cacheFile, CACHE_SIZE);
    }

    @Provides
    @ApplicationScope
    @PicassoClientScope
    public OkHttpClient okHttpPicassoClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    // Unscoped: each injection builds a new interceptor.
    @Provides
    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                DebugLog.d(TAG, message);
            }
        });
        // BASIC logs the request and response lines only, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    public EndpointInterceptor endpointInterceptor(SharedPreferences preferences) {
        return new EndpointInterceptor(preferences);
    }

    /**
     * The endpoint interceptor runs first, so the log shows the request as it is sent.
     */
    @Provides
    @ApplicationScope
    public OkHttpClient okHttpClient(HttpLoggingInterceptor loggingInterceptor, EndpointInterceptor endpointInterceptor, Cache cache) {
        // Connect, read and write each get their own 60-second limit.
        return new OkHttpClient.Builder()
                .addInterceptor(endpointInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }
}
