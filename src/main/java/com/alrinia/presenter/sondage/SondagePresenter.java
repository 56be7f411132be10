/*
 * Stores a survey name and link read from the launch extras in onCreate, and asks the view to load
 * the link on each onResume, so onCreate must run first or a null link is passed.
 */
package com.alrinia.presenter.sondage;

import android.os.Bundle;

import com.alrinia.contract.sondage.SondageContract;

public class SondagePresenter implements SondageContract.Presenter {
    public static final String NAME = "sondage_name";
    public static final String LINK = "sondage_link";

    private String mName;
    private String mLink;

    private SondageContract.View mBadgeView;

    public SondagePresenter(SondageContract.View badgeView) {
        mBadgeView = badgeView;
    }

    @Override
    public void onCreate(Bundle extras) {
        mName = extras.getString(NAME);
        mLink = extras.getString(LINK);
    }

    @Override
    public void onResume() {
        mBadgeView.loadURL(mLink);
    }
}
