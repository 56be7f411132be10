/*
 * Dagger factory for the OkHttp3Downloader binding: get() takes the client from its provider and
 * passes it to PicassoModule.okHttp3Downloader, rejecting a null result. The static proxy runs the
 * same check when the caller already holds the client.
 */
package com.alrinia.dagger2;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the downloader binding; holds the module and the Picasso client provider.
 */
public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  /**
   * Read anew on every get(); this factory keeps no instance of its own.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_OkHttp3DownloaderFactory(
      PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.okHttp3Downloader(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_OkHttp3DownloaderFactory create(
      PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link PicassoModule#okHttp3Downloader(OkHttpClient)}. */
  public static OkHttp3Downloader proxyOkHttp3Downloader(
      PicassoModule instance, OkHttpClient okHttpClient) {
    // Same null check as get(), with the client passed in directly instead of drawn from a
    // provider.
    return Preconditions.checkNotNull(
        instance.okHttp3Downloader(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
