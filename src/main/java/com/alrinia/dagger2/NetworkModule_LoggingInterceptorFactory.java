/*
 * Builds HttpLoggingInterceptor with no dependencies by calling NetworkModule.loggingInterceptor
 * on the module it holds.
 */
package com.alrinia.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get; a null return throws NullPointerException with the given
   * message.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.loggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_LoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_LoggingInterceptorFactory(module);
  }

  /**
   * Static form that calls the given module instance directly.
   */
  public static HttpLoggingInterceptor proxyLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.loggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
