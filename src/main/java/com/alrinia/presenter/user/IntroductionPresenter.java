/*
 * Shows a user's info list and name taken from either an IntroResponse or a UserInfo in the
 * Bundle, and answers two questions about how the screen was opened. onCreate prefers "intro_key"
 * and reads "user_key" only when that key is absent. The flag passed to showUserInfo is true when
 * the user info is marked pharmacy-faithful, or, failing that, when the user stored in the
 * application preferences is.
 */
package com.alrinia.presenter.user;

import android.os.Bundle;

import com.alrinia.AlriniaApplication;
import com.alrinia.contract.user.IntroductionContract;
import com.alrinia.data.model.user.IntroResponse;
import com.alrinia.data.model.user.UserInfo;

public class IntroductionPresenter implements IntroductionContract.Presenter {
    private final IntroductionContract.View mView;
    private IntroResponse mIntroResponse;
    private UserInfo mUserInfo;

    public IntroductionPresenter(IntroductionContract.View view) {
        mView = view;
    }

    @Override
    public void onCreate(Bundle state) {
        if(state.containsKey("intro_key")) {
            mIntroResponse = state.getParcelable("intro_key");
        } else if (state.containsKey("user_key")) {
            mUserInfo = state.getParcelable("user_key");
        }

        // Each nested level is checked for null. If any of them is null, only the UserInfo branch
        // is left, and mUserInfo is set only when "intro_key" was absent, so nothing is shown in
        // that case.
        if(mIntroResponse != null && mIntroResponse.getUser() != null
                && mIntroResponse.getUser().getUserInfo() != null) {
            if (mIntroResponse.getUser().getUserInfo().isPharmacyFaithful()) {
                mView.showUserInfo(mIntroResponse.getUser().getUserInfo().getListInfo(),
                        mIntroResponse.getUser().getUserInfo().getUserName(), true);
            } else if(AlriniaApplication.getInstance().getPreferences().getUser().isPharmacyFaithful()){
                mView.showUserInfo(mIntroResponse.getUser().getUserInfo().getListInfo(),
                        mIntroResponse.getUser().getUserInfo().getUserName(), true);
            } else {
                mView.showUserInfo(mIntroResponse.getUser().getUserInfo().getListInfo(),
                        mIntroResponse.getUser().getUserInfo().getUserName(), false);
            }
        } else if(mUserInfo != null){
            if (mUserInfo.isPharmacyFaithful()) {
                mView.showUserInfo(mUserInfo.getListInfo(),
                        mUserInfo.getUserName(), true);
            } else if(AlriniaApplication.getInstance().getPreferences().getUser().isPharmacyFaithful()){
                mView.showUserInfo(mUserInfo.getListInfo(),
                        mUserInfo.getUserName(), true);
            } else {
                mView.showUserInfo(mUserInfo.getListInfo(),
                        mUserInfo.getUserName(), false);
            }
        }
    }

    @Override
    public boolean onCreateFromHome(Bundle state) {
        // Bundle.getBoolean returns false when "from_home" is missing.
        return state.getBoolean("from_home");
    }

    @Override
    public boolean emptyChallenges() {
        // Reads mIntroResponse, so onCreate must have loaded one from "intro_key"; the result is
        // true when the challenges response is absent or its list is empty.
        return mIntroResponse.getChallengesResponse() == null
                || mIntroResponse.getChallengesResponse().getChallenges().isEmpty();
    }
}
