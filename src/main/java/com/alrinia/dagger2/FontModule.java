/*
 * Provides a new FontManager made from the Context supplied by the included ContextModule.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.global.FontManager;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class FontModule {
    @Provides
    public FontManager fontManager(Context context) {
        return new FontManager(context);
    }
}
