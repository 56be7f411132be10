/*
 * Supplies the app's own SharedPreferences wrapper, com.alrinia.global.SharedPreferences, by
 * reading a Context from its provider and passing it to PreferencesModule.sharedPreferences. The
 * constructor resolves nothing; each get() reads the context again and calls the module method, so
 * every call yields the new object the module builds. A null result throws a NullPointerException.
 * The static proxy applies the same check to a context passed in directly.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.global.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_SharedPreferencesFactory(
      PreferencesModule module, Provider<Context> contextProvider) { 
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.sharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_SharedPreferencesFactory create(
      PreferencesModule module, Provider<Context> contextProvider) {  
    return new PreferencesModule_SharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link PreferencesModule#sharedPreferences(Context)}. */
  public static SharedPreferences proxySharedPreferences(
      PreferencesModule instance, Context context) {  
    return Preconditions.checkNotNull(
        instance.sharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
