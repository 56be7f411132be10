/*
 * Supplies a second OkHttpClient, built by NetworkModule.okHttpPicassoClient from a single Cache
 * read from its provider. The module and provider are stored at construction and used only when
 * get() runs; get() calls the module method each time and rejects a null result. The static proxy
 * does the same with a cache the caller passes in.
 */
package com.alrinia.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpPicassoClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpPicassoClientFactory(
      NetworkModule module, Provider<Cache> cacheProvider) { 
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.okHttpPicassoClient(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_OkHttpPicassoClientFactory create(
      NetworkModule module, Provider<Cache> cacheProvider) {  
    return new NetworkModule_OkHttpPicassoClientFactory(module, cacheProvider);
  }

  /** Proxies {@link NetworkModule#okHttpPicassoClient(Cache)}. */
  public static OkHttpClient proxyOkHttpPicassoClient(NetworkModule instance, Cache cache) {  
    return Preconditions.checkNotNull(
        instance.okHttpPicassoClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
