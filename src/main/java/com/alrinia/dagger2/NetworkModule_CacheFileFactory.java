package com.alrinia.dagger2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Dagger factory for the cache directory binding; holds the module and the Context provider.
 */
public final class NetworkModule_CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.cacheFile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_CacheFileFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_CacheFileFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#cacheFile(Context)}. */
  public static File proxyCacheFile(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.cacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
