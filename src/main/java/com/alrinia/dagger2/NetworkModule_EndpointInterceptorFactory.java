/*
 * Builds EndpointInterceptor instances by passing a SharedPreferences from its provider to
 * NetworkModule.endpointInterceptor.
 */
package com.alrinia.dagger2;

import com.alrinia.data.retrofit.EndpointInterceptor;
import com.alrinia.global.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_EndpointInterceptorFactory implements Factory<EndpointInterceptor> {
  private final NetworkModule module;

  /**
   * Read on each get rather than at construction, so the preferences object is built only when an
   * interceptor is first asked for.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_EndpointInterceptorFactory(
      NetworkModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No caching here; a null from the module throws NullPointerException carrying the message
   * below.
   */
  @Override
  public EndpointInterceptor get() {
    return Preconditions.checkNotNull(
        module.endpointInterceptor(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_EndpointInterceptorFactory create(
      NetworkModule module, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_EndpointInterceptorFactory(module, preferencesProvider);
  }

  /**
   * Static form for a caller that already holds the preferences object.
   */
  public static EndpointInterceptor proxyEndpointInterceptor(NetworkModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.endpointInterceptor(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
