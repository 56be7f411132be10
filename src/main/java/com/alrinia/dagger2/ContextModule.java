/*
 * Supplies the single Context the graph reads.
 */
package com.alrinia.dagger2;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class ContextModule {
    private final Context mContext;

    public ContextModule(Context context) {

        // Keeps only the application context, so an activity passed in is not held by the
        // component.
        mContext = context.getApplicationContext();
    }

    @Provides
    public Context context() {

        return mContext;
    }
}
