package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.global.SharedPreferences;

import dagger.Provides;

@dagger.Module(includes = {ContextModule.class} )
public class PreferencesModule {

    // No scope annotation, so every injection builds a new com.alrinia.global.SharedPreferences, not
    // the Android type.
    @Provides
    public SharedPreferences sharedPreferences(Context context){
        return new SharedPreferences(context);
    }
}
