/*
 * Shared base for the repositories. The constructor fills three lazily created dependencies from
 * the application's injection component. Two helpers turn request failures into a listener fail
 * type. Subclasses must set mRepositoryListener in their fetch methods before starting any
 * request, because both helpers call it.
 */
package com.alrinia.data.repository;

import com.alrinia.AlriniaApplication;
import com.alrinia.data.db.DatabaseManager;
import com.alrinia.data.retrofit.APIClient;
import com.alrinia.global.SharedPreferences;
import com.alrinia.listener.RepositoryListener;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

public abstract class BaseRepository {
    /**
     * Each subclass's fetch call sets this field, and a later fetch replaces it. Callbacks read
     * the field when they run, so pending work reports to the newest listener.
     */
    protected RepositoryListener mRepositoryListener;
    @Inject
    protected Lazy<APIClient> mAPIClient;
    @Inject
    protected Lazy<DatabaseManager> mDatabaseManager;
    @Inject
    protected Lazy<SharedPreferences> mSharedPreferences;
    protected final int HTTP_UNAUTHORIZED=401;

    public BaseRepository() {
        AlriniaApplication.getInstance().getApplicationComponent().inject(this);
    }

    protected APIClient getAPIClient() {
        return mAPIClient.get();
    }

    protected DatabaseManager getDataBaseManager() {
        return mDatabaseManager.get();
    }

    protected SharedPreferences getPreferences() {
        return mSharedPreferences.get();
    }

    /**
     * IOException and its subclasses map to NETWORK. Any other throwable maps to SERVER.
     */
    protected void handleThrowable(final Throwable e) {
        if (e instanceof IOException) {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.NETWORK);
        } else {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER);
        }
    }
    /**
     * Only 401 becomes UNAUTHORIZED. Every other code becomes SERVER, for example 404, 500, or a
     * 200 whose body was null.
     */
    protected void handleFailStatusCode(final int code) {
        if(code==HTTP_UNAUTHORIZED){
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.UNAUTHORIZED);
        }
        else {
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER);
        }
    }
}
