/*
 * Builds DatabaseManager for Dagger by getting a Context from its provider and passing it to
 * DatabaseModule.databaseManager.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.data.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_DatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_DatabaseManagerFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The module constructs a new manager, so each get yields a fresh one unless a caching wrapper
   * such as DoubleCheck sits in front; a null result throws NullPointerException with the message
   * shown.
   */
  @Override
  public DatabaseManager get() {
    return Preconditions.checkNotNull(
        module.databaseManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_DatabaseManagerFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_DatabaseManagerFactory(module, contextProvider);
  }

  /**
   * Static route for a caller that already holds a Context, with the same null check.
   */
  public static DatabaseManager proxyDatabaseManager(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.databaseManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
