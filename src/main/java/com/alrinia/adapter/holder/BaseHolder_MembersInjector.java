/*
 * Assigns a BaseHolder's Picasso and FontManager fields from two providers. injectMembers wraps
 * each provider in DoubleCheck.lazy, so every holder gets its own Lazy that fetches from the
 * provider once and then returns the cached instance.
 */
package com.alrinia.adapter.holder;

import com.alrinia.global.FontManager;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseHolder_MembersInjector implements MembersInjector<BaseHolder> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<FontManager> mFontProvider;

  public BaseHolder_MembersInjector(
      Provider<Picasso> mPicassoProvider, Provider<FontManager> mFontProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mFontProvider = mFontProvider;
  }

  public static MembersInjector<BaseHolder> create(
      Provider<Picasso> mPicassoProvider, Provider<FontManager> mFontProvider) {
    return new BaseHolder_MembersInjector(mPicassoProvider, mFontProvider);
  }

  @Override
  public void injectMembers(BaseHolder instance) {
    injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMFont(instance, DoubleCheck.lazy(mFontProvider));
  }

  /**
   * Each static setter assigns one field and relies on the fields being protected, which gives
   * this class in the same package direct access to them.
   */
  public static void injectMPicasso(BaseHolder instance, Lazy<Picasso> mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMFont(BaseHolder instance, Lazy<FontManager> mFont) {
    instance.mFont = mFont;
  }
}
