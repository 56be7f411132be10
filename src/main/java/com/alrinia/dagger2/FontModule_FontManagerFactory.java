/*
 * Turns a Context provider into FontManager instances through FontModule.fontManager.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.global.FontManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FontModule_FontManagerFactory implements Factory<FontManager> {
  private final FontModule module;

  private final Provider<Context> contextProvider;

  public FontModule_FontManagerFactory(FontModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get reads the context provider and calls the module, which constructs a new FontManager;
   * null from the module throws NullPointerException.
   */
  @Override
  public FontManager get() {
    return Preconditions.checkNotNull(
        module.fontManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FontModule_FontManagerFactory create(
      FontModule module, Provider<Context> contextProvider) {
    return new FontModule_FontManagerFactory(module, contextProvider);
  }

  /**
   * Static variant that takes a Context directly, with the same non-null check.
   */
  public static FontManager proxyFontManager(FontModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.fontManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
