/*
 * Provides a new DatabaseManager built from the Context that the included ContextModule supplies.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.data.db.DatabaseManager;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class DatabaseModule {
    @Provides
    public DatabaseManager databaseManager(Context context) {
        return new DatabaseManager(context);
    }
}
