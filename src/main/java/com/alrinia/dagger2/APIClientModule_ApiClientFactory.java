/*
 * Builds APIClient for Dagger: on each get it takes a Retrofit from its provider and passes it to
 * APIClientModule.apiClient.
 */
package com.alrinia.dagger2;

import com.alrinia.data.retrofit.APIClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIClientModule_ApiClientFactory implements Factory<APIClient> {
  private final APIClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIClientModule_ApiClientFactory(
      APIClientModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the module on every get, so any caching must come from a wrapper such as DoubleCheck in
   * the component; a null result throws NullPointerException with the message shown.
   */
  @Override
  public APIClient get() {
    return Preconditions.checkNotNull(
        module.apiClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIClientModule_ApiClientFactory create(
      APIClientModule module, Provider<Retrofit> retrofitProvider) {
    return new APIClientModule_ApiClientFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that already holds a Retrofit, calling the module directly with the
   * same null check.
   */
  public static APIClient proxyApiClient(APIClientModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.apiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
