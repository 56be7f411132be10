package com.alrinia.dagger2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit binding; holds the module and one provider per parameter of the
 * module method.
 */
public final class APIClientModule_RetrofitFactory implements Factory<Retrofit> {
  private final APIClientModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public APIClientModule_RetrofitFactory(
      APIClientModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.retrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIClientModule_RetrofitFactory create(
      APIClientModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new APIClientModule_RetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link APIClientModule#retrofit(OkHttpClient, Gson)}. */
  public static Retrofit proxyRetrofit(APIClientModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.retrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
