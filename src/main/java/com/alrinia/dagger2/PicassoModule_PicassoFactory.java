/*
 * Dagger factory for the Picasso binding: get() draws a Context and then a downloader from their
 * providers and hands both to PicassoModule.picasso. A null result throws NullPointerException.
 * The static proxy runs the same check when the caller already holds both arguments.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Picasso binding; holds the module and one provider per parameter of the
 * module method.
 */
public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  /**
   * Both providers are queried on each get(), and module.picasso builds a new Picasso on every
   * call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_PicassoFactory(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.picasso(contextProvider.get(), okHttp3DownloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_PicassoFactory create(
      PicassoModule module,
      Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  /** Proxies {@link PicassoModule#picasso(Context, OkHttp3Downloader)}. */
  public static Picasso proxyPicasso(
      PicassoModule instance, Context context, OkHttp3Downloader okHttp3Downloader) {
    // Same check as get(), with both arguments given directly.
    return Preconditions.checkNotNull(
        instance.picasso(context, okHttp3Downloader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
