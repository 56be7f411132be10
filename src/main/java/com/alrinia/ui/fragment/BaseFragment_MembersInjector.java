/*
 * Fills BaseFragment's two injected fields. injectMembers wraps the Picasso and FontManager
 * providers in Lazy objects and assigns them directly to the protected fields, which works because
 * this class is in the same package. BaseFragment calls this through the application component in
 * its onCreate.
 */
package com.alrinia.ui.fragment;

import com.alrinia.global.FontManager;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<FontManager> mFontProvider;

  public BaseFragment_MembersInjector(Provider<Picasso> mPicassoProvider, Provider<FontManager> mFontProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mFontProvider = mFontProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Picasso> mPicassoProvider, Provider<FontManager> mFontProvider) {
    return new BaseFragment_MembersInjector(mPicassoProvider, mFontProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // DoubleCheck.lazy asks the provider for a value on the first get and returns that same
    // instance on every later call; each injected fragment gets its own wrapper.
    injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMFont(instance, DoubleCheck.lazy(mFontProvider));
  }

  public static void injectMPicasso(BaseFragment instance, Lazy<Picasso> mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMFont(BaseFragment instance, Lazy<FontManager> mFont) {
    instance.mFont = mFont;
  }
}
