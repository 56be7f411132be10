/*
 * Pairs the home screen's View and Presenter. The View, extending BaseView, receives separate
 * lists of sondages, products, news, events, challenges, formations and contests for pagers, plus
 * user info, formation levels and contest details. The Presenter exposes lifecycle hooks tied to
 * activity creation and destruction, a general server fetch, and targeted fetches for user info
 * and one formation's details.
 */
package com.alrinia.contract;

import android.os.Bundle;

import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.data.model.user.UserInfo;

import java.util.List;

public class HomeContract {

    public interface View extends BaseView {
        void showSondagesPager(List<Sondages> data);
        void showProductPager(List<Product> data);
        void showNewsPager(List<New> data);
        void showEventPager(List<Event> data);
        /**
         * Challenges and formations are the only pagers that take an extra boolean beside their
         * list.
         */
        void showChallengePager(List<Challenge> data, boolean showViewMore);
        void showFormationPager(List<Formation> data, boolean showViewMore);
        void showContestPager(List<Contest> data);
        /**
         * The only View member that returns a value instead of updating the screen.
         */
        boolean isActive();
        void hideRefreshView();
        void showIntroduction(UserInfo event);
        void showFormationLevel(FormationLevelsResponse response);
        void showContestDetails(Contest contest);
    }

    public interface Presenter {
        void fetchFromServer();
        void onActivityCreated(Bundle savedInstanceState);
        void onDestroy();

        void fetchUserInfo();
        /**
         * Takes a whole Formation rather than an id; the View's showFormationLevel accepts a
         * FormationLevelsResponse.
         */
        void fetchDetails(Formation formation);
    }
}
