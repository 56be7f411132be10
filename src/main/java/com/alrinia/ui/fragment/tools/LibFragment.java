/*
 * Lists library documents and lets the user search and download them. onCreate builds a
 * LibsPresenter with the arguments; ToolsFragment fills those with the list under KEY_LIBS. Once
 * views are bound, the toolbar and two recyclers are set up: showLibs replaces the main list, and
 * showSearchResult fills the autocomplete list and switches between it and an empty placeholder.
 * Toolbar text changes go to the presenter's libsSearch. A click on an item hides the toolbar and,
 * after 300 ms, starts the download if a network is available. A tracking event fires in onStart.
 */
package com.alrinia.ui.fragment.tools;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.tools.AutoCompleteLibsAdapter;
import com.alrinia.adapter.tools.LibsAdapter;
import com.alrinia.contract.tools.LibsContract;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.SearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.tools.LibsPresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class LibFragment extends BaseFragment
        implements SearchListener, LibsContract.View {

    private LibsContract.Presenter mLibsPresenter;
    @BindView(R.id.list_lib)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.rl_sub_container)
    protected LinearLayout mSubContainer;
    @BindView(R.id.empty_container)
    protected View mWhiteView;
    @BindView(R.id.search_recycler)
    protected RecyclerView mSearchRecycler;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mLibsPresenter = new LibsPresenter(this);
        this.mLibsPresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, so returning to this screen
        // sends another tracking event.
        AppUtils.callTracker(getActivity(), Tracking.bib.toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mLibsPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lib, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // The listener is attached before the title and search resources are set, and the
        // recyclers are initialised last, once every bound field exists.
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle(getString(R.string.tools_lib), false, R.color.intro_jackpot);
        this.mToolBar.setToolBarSearchResource(
                R.color.gray,
                R.drawable.ic_search_orange,
                R.drawable.ic_search_gris,
                true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty adapter gives the list something to show before data arrives; showLibs later
        // swaps in a new adapter.
        mRecyclerView.setAdapter(new LibsAdapter(new ArrayList<Lib>(), this));
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // showSearchResult casts this adapter to AutoCompleteLibsAdapter, so replacing it with
        // another adapter type would cause a ClassCastException.
        mSearchRecycler.setAdapter(new AutoCompleteLibsAdapter(this));
    }

    @Override
    public void showLibs(final ArrayList<Lib> libs) {
        // A new adapter is created on each call rather than updating the existing one.
        mRecyclerView.setAdapter(new LibsAdapter(libs, this));
    }

    @Override
    public void showSearchResult(final ArrayList<Lib> libs, final String searchTxt) {
        ((AutoCompleteLibsAdapter) mSearchRecycler.getAdapter()).showSearchResult(libs);
        // results are only shown once at least 3 characters are typed
        if (searchTxt.length() >= 3) {
            // With "par" (3 characters) and no matches, the white placeholder shows and the
            // results list hides. With "pa", both stay hidden even though the adapter has already
            // received the results.
            if (libs.isEmpty()) {
                mWhiteView.setVisibility(View.VISIBLE);
                mSearchRecycler.setVisibility(View.GONE);
            } else {
                mSearchRecycler.setVisibility(View.VISIBLE);
                mWhiteView.setVisibility(View.GONE);
            }
        } else {
            mWhiteView.setVisibility(View.GONE);
            mSearchRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final String doc) {
        // The toolbar is hidden at once, while the download waits for the delayed runnable below.
        mToolBar.hide();
        // new Handler() binds to the calling thread's looper, and the network check runs 300 ms
        // after the click, not at click time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNetworkAvailable()) {
                    // A null or empty doc leads to no download and no title reset, so the toolbar
                    // stays as hide() left it.
                    if (!TextUtils.isEmpty(doc)) {
                        AppUtils.downloadFile(getActivity(), doc);
                        mToolBar.setTitle(getString(R.string.tools_lib), false, R.color.intro_jackpot);
                    }
                } else {
                    showErrorNetworkDialog();
                }
            }
        }, 300);
    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onAutoSearchClicked(final CustomEditText customEditText) {
                AppUtils.showSoftKeyboard(getActivity(), customEditText);
            }

            @Override
            public void onAutoSearchTextChanged(final String searchTxt) {
                // Every text change, including an empty one, is sent to the presenter, whose
                // results come back through showSearchResult.
                mLibsPresenter.libsSearch(searchTxt);
            }
        };
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        this.mLibsPresenter.onDestroy();
        super.onDestroy();
    }

}
