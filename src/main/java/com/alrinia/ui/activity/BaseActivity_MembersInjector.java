/*
 * Supplies BaseActivity's two injected fields. injectMembers wraps each provider in
 * DoubleCheck.lazy, so nothing is created until the activity first calls get, and later calls on
 * that Lazy return the same instance. The static inject methods write the fields directly and can
 * also be called on their own.
 */
package com.alrinia.ui.activity;

import com.alrinia.global.FontManager;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

    private final Provider<Picasso> mPicassoProvider;
    private final Provider<FontManager> mFontProvider;

    public BaseActivity_MembersInjector(
            Provider<Picasso> picassoProvider, Provider<FontManager> fontProvider) {
        mPicassoProvider = picassoProvider;
        mFontProvider = fontProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<Picasso> picassoProvider, Provider<FontManager> fontProvider) {
        return new BaseActivity_MembersInjector(picassoProvider, fontProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
        injectMFont(instance, DoubleCheck.lazy(mFontProvider));
    }

    public static void injectMPicasso(BaseActivity instance, Lazy<Picasso> mPicasso) {
        instance.mPicasso = mPicasso;
    }

    public static void injectMFont(BaseActivity instance, Lazy<FontManager> mFont) {
        instance.mFont = mFont;
    }
}
