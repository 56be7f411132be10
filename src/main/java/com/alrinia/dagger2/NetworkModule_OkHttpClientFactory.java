/*
 * Builds the app's main OkHttpClient for injection by reading a logging interceptor, an endpoint
 * interceptor and a cache from their providers and handing them to NetworkModule.okHttpClient. The
 * constructor only stores the module and the three providers, so nothing is resolved until get()
 * runs. Each get() call asks every provider again and calls the module method anew. The static
 * proxy applies the same non-null rule for callers that already hold the three values.
 */
package com.alrinia.dagger2;

import com.alrinia.data.retrofit.EndpointInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<EndpointInterceptor> endpointInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<EndpointInterceptor> endpointInterceptorProvider,
      Provider<Cache> cacheProvider) { 
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Providers are read in parameter order: logging, then endpoint, then cache. A null result
    // from the module throws a NullPointerException with the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.okHttpClient(
          loggingInterceptorProvider.get(), 
          endpointInterceptorProvider.get(), 
          cacheProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and does nothing else, so the providers are still only read later, in
   * get().
   */
  public static NetworkModule_OkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<EndpointInterceptor> endpointInterceptorProvider,
      Provider<Cache> cacheProvider) {  
    return new NetworkModule_OkHttpClientFactory(
        module, loggingInterceptorProvider, endpointInterceptorProvider, cacheProvider);
  }

  /** Proxies {@link NetworkModule#okHttpClient(HttpLoggingInterceptor, EndpointInterceptor, Cache)}. */
  public static OkHttpClient proxyOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      EndpointInterceptor endpointInterceptor,
      Cache cache) {  
    // Skips the providers entirely and uses the given values, with the same non-null rule as
    // get().
    return Preconditions.checkNotNull(
        instance.okHttpClient(loggingInterceptor, endpointInterceptor, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
