/*
 * Declares the screen operations every view contract here inherits: showing or hiding progress, OK
 * and error dialogs, and snack bars, some keyed by resource id.
 */
package com.alrinia.contract;

import com.alrinia.listener.RepositoryListener;

public interface BaseView {
    void showProgressBar();
    void hideProgressBar();
    void showSimpleOkDialog(int resId);
    /**
     * The Runnable variant carries an action alongside the message resource id for the OK button.
     */
    void showSimpleOkDialog(int resId, Runnable okAction);
    void showErrorNetworkDialog();
    void showSnackBar(int resId);
    void showDefaultFailDialog(RepositoryListener.FailType reason);
    void showErrorNetworkSnackBar();
    void showUnableToLoadSnackBar();
    void showErrorServerDialog();
}
