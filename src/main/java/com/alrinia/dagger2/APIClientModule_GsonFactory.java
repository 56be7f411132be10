package com.alrinia.dagger2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Gson binding; it needs nothing but the module.
 */
public final class APIClientModule_GsonFactory implements Factory<Gson> {
  private final APIClientModule module;

  public APIClientModule_GsonFactory(APIClientModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIClientModule_GsonFactory create(APIClientModule module) {
    return new APIClientModule_GsonFactory(module);
  }

  /** Proxies {@link APIClientModule#gson()}. */
  public static Gson proxyGson(APIClientModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
