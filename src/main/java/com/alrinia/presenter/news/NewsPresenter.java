/*
 * Shows a news item read from the "news_key" argument and, on request, loads libs, tricks, user
 * formations or a product from their repositories. onCreate only stores the item and
 * onActivityCreated hands it to the view, so onCreate must run first. Each fetch shows a progress
 * bar and passes the repository a new listener that hides the bar again and then shows either the
 * data or a failure dialog. Product loading differs: it starts only when an id can be extracted
 * from the given URL, and a failure shows a fixed help error message instead of the default
 * dialog.
 */
package com.alrinia.presenter.news;

import android.os.Bundle;
import android.text.TextUtils;

import com.alrinia.R;
import com.alrinia.contract.news.NewsContract;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.data.repository.challenge.ChallengeSaleRepository;
import com.alrinia.data.repository.tools.LibsRepository;
import com.alrinia.data.repository.tools.TrickRepository;
import com.alrinia.data.repository.user.UserFormationsRepository;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class NewsPresenter implements NewsContract.Presenter {
    private final NewsContract.View mContractView;
    /**
     * Set in onCreate and read in onActivityCreated; it stays null if the bundle has no item under
     * "news_key".
     */
    private New mNew;

    public NewsPresenter(NewsContract.View news) {
        mContractView = news;
    }

    @Override
    public void onCreate(Bundle bundle) {
        mNew = bundle.getParcelable("news_key");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        mContractView.showNews(mNew);
    }

    @Override
    public void fetchLibs() {
        mContractView.showProgressBar();
        new LibsRepository().fetchLibs(getRepositoryListenerLibs());
    }

    /**
     * Each call builds a new listener bound to this presenter's view, so concurrent fetches do not
     * share callback state.
     */
    private RepositoryListener getRepositoryListenerLibs() {
        return new RepositoryListener<ArrayList<Lib>>() {
            @Override
            public void onFetchComplete(ArrayList<Lib> libs) {
                mContractView.hideProgressBar();
                mContractView.showDataLibs(libs);
            }

            @Override
            public void onFetchFail(FailType data) {
                mContractView.hideProgressBar();
                mContractView.showDefaultFailDialog(data);
            }
        };
    }

    @Override
    public void fetchTrick() {
        mContractView.showProgressBar();
        // The tricks come from fetchTips and reach the view through showDataTips.
        new TrickRepository().fetchTips(getRepositoryListenerTips());
    }

    @Override
    public void fetchFormations() {
        mContractView.showProgressBar();
        new UserFormationsRepository().fetchUserFormations(getFormationsRepositoryListener());
    }

    private RepositoryListener getFormationsRepositoryListener() {
        return new RepositoryListener<FormationsResponse>() {
            @Override
            public void onFetchComplete(FormationsResponse formationsResponse) {
                mContractView.hideProgressBar();
                mContractView.showFormationView(formationsResponse);
            }

            @Override
            public void onFetchFail(FailType data) {
                mContractView.hideProgressBar();
                mContractView.showDefaultFailDialog(data);
            }
        };
    }

    @Override
    public void fetchProductDetails(String product) {
        // A null or empty id stops the call here: nothing is fetched, and neither a progress bar
        // nor a message is shown.
        String idFromUrl = AppUtils.getIdFromUrl(product);
        if (!TextUtils.isEmpty(idFromUrl)) {
            mContractView.showProgressBar();
            new ChallengeSaleRepository().fetchProduct(idFromUrl, getProductCallback());
        }
    }

    private RepositoryListener getProductCallback() {
        return new RepositoryListener<ProductHelp>() {
            @Override
            public void onFetchComplete(ProductHelp category) {
                mContractView.hideProgressBar();
                mContractView.showProduct(category);
            }

            @Override
            public void onFetchFail(FailType data) {
                mContractView.hideProgressBar();
                // A product failure shows the help_error string rather than the failure-type
                // dialog used by the other fetches.
                mContractView.showSimpleOkDialog(R.string.help_error);
            }
        };
    }

    private RepositoryListener getRepositoryListenerTips() {
        // Same pattern as the libs and formations listeners: hide the progress bar first, then
        // show the tricks or the default failure dialog.
        return new RepositoryListener<ArrayList<Trick>>() {
            @Override
            public void onFetchComplete(ArrayList<Trick> tricks) {
                mContractView.hideProgressBar();
                mContractView.showDataTips(tricks);
            }

            @Override
            public void onFetchFail(FailType data) {
                mContractView.hideProgressBar();
                mContractView.showDefaultFailDialog(data);
            }
        };
    }
}
