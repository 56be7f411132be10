package com.alrinia.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for the Cache binding; holds the module and the cache directory provider.
 */
public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.cache(cacheFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_CacheFactory create(
      NetworkModule module, Provider<File> cacheFileProvider) {
    return new NetworkModule_CacheFactory(module, cacheFileProvider);
  }

  /** Proxies {@link NetworkModule#cache(File)}. */
  public static Cache proxyCache(NetworkModule instance, File cacheFile) {
    return Preconditions.checkNotNull(
        instance.cache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
