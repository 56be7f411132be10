/*
 * Fills BaseRepository's three injected fields from providers. Each provider is wrapped in
 * DoubleCheck.lazy, so the repository receives a Lazy that calls its provider on the first get()
 * and returns that same instance afterwards. The static inject methods write the protected fields
 * directly, which works because they share the package with BaseRepository. create and the
 * constructor only capture the providers; no dependency is built until a repository calls one of
 * its getters.
 */
package com.alrinia.data.repository;

import com.alrinia.data.db.DatabaseManager;
import com.alrinia.data.retrofit.APIClient;
import com.alrinia.global.SharedPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public BaseRepository_MembersInjector(
      Provider<APIClient> mAPIClientProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new BaseRepository_MembersInjector(
        mAPIClientProvider, mDatabaseManagerProvider, mSharedPreferencesProvider);
  }

  /**
   * New Lazy wrappers are made on each call, so caching is per repository instance. Whether two
   * repositories share one object depends on the providers' own scoping.
   */
  @Override
  public void injectMembers(BaseRepository instance) {
    injectMAPIClient(instance, DoubleCheck.lazy(mAPIClientProvider));
    injectMDatabaseManager(instance, DoubleCheck.lazy(mDatabaseManagerProvider));
    injectMSharedPreferences(instance, DoubleCheck.lazy(mSharedPreferencesProvider));
  }

  public static void injectMAPIClient(BaseRepository instance, Lazy<APIClient> mAPIClient) {
    instance.mAPIClient = mAPIClient;
  }

  public static void injectMDatabaseManager(
      BaseRepository instance, Lazy<DatabaseManager> mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }

  public static void injectMSharedPreferences(
      BaseRepository instance, Lazy<SharedPreferences> mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
