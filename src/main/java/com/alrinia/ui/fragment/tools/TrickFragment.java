/*
 * Shows a list of tricks with a search-as-you-type box, and opens a video screen when a trick is
 * picked. A TrickPresenter is created in onCreate from the fragment arguments, and it sends data
 * back through showTricks and showSearchResult. Toolbar text changes go to the presenter's
 * trickSearch. A tap reaches onClick, which waits 300 ms, checks the network, and starts
 * TrickYoutubeActivity with an ID taken from the URL. The presenter has to exist before
 * onActivityCreated calls into it, and it is released in onDestroy.
 */
package com.alrinia.ui.fragment.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.tools.AutoCompleteTricksAdapter;
import com.alrinia.adapter.tools.TrickAdapter;
import com.alrinia.contract.tools.TrickContract;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.SearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.tools.TrickPresenter;
import com.alrinia.ui.activity.tools.TrickYoutubeActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class TrickFragment extends BaseFragment implements TrickContract.View, SearchListener {
    /**
     * Intent extra key under which startYoutubePlayer stores the value returned by
     * AppUtils.getIDFromURL, not the raw URL.
     */
    public static final String KEY_YOUTUBE_URL = "key_youtube_url";

    @BindView(R.id.list_tips)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    /**
     * Shown instead of the suggestion list when a search of three or more characters finds
     * nothing.
     */
    @BindView(R.id.empty_container)
    protected View mWhiteView;
    @BindView(R.id.search_recycler)
    protected RecyclerView mSearchRecycler;
    /**
     * Assigned in onCreate, so it is set for onActivityCreated, the toolbar callbacks and
     * onDestroy, which all run later.
     */
    private TrickContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_trick, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists because onActivityCreated and the toolbar listener both
        // call into it afterwards.
        mPresenter = new TrickPresenter(this);
        mPresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.callTracker(getActivity(), Tracking.tricks.toString());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle(getString(R.string.tools_video_actionbar), false, R.color.intro_jackpot);
        mToolBar.setToolBarSearchResource(R.color.gray, R.drawable.ic_search_orange, R.drawable.ic_search_gris, true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; showTricks swaps in a whole new adapter when data arrives.
        mRecyclerView.setAdapter(new TrickAdapter(new ArrayList<>(), this));

        mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // showSearchResult casts this adapter back to AutoCompleteTricksAdapter, so it must stay
        // this type.
        mSearchRecycler.setAdapter(new AutoCompleteTricksAdapter(this));
    }


    @Override
    public void showTricks(ArrayList<Trick> searchResultTrick) {
        // A new adapter is set on each call, replacing the empty one from initRecyclerView rather
        // than updating it.
        mRecyclerView.setAdapter(new TrickAdapter(searchResultTrick, this));
    }


    @Override
    public void showSearchResult(ArrayList<Trick> searchResultTrick, String searchText) {
        ((AutoCompleteTricksAdapter) mSearchRecycler.getAdapter()).showSearchResult(searchResultTrick);
        // The adapter is updated first in every case, but the list only shows from three
        // characters on. For example, "ab" hides both the list and the empty view, "abc" with no
        // match shows only the empty view, and "abc" with matches shows only the list.
        if (searchText.length() >= 3) {
            if (searchResultTrick.isEmpty()) {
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
    public void onClick(String urlYoutube) {
        // The toolbar is hidden at once, even when the delayed check later finds no network or an
        // empty URL.
        mToolBar.hide();
        // A Handler created here posts to the calling thread's looper, so the network check and
        // the launch happen 300 ms later, not during the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the delayed task runs, not when the tap happens; an
                // empty URL with a working network does nothing.
                if (isNetworkAvailable()) {
                    if (!TextUtils.isEmpty(urlYoutube)) {
                        startYoutubePlayer(urlYoutube);
                    }
                } else {
                    showErrorNetworkDialog();
                }
            }
        }, 300);
    }


    private void startYoutubePlayer(String url) {
        Intent trickVideoIntent = new Intent(getActivity(), TrickYoutubeActivity.class);
        // The extra carries whatever getIDFromURL extracts from the URL.
        trickVideoIntent.putExtra(KEY_YOUTUBE_URL, AppUtils.getIDFromURL(url));
        startActivityWhenForeground(trickVideoIntent);
    }


    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                TrickFragment.this.onBackPressed();
            }

            @Override
            public void onAutoSearchClicked(CustomEditText editText) {
                AppUtils.showSoftKeyboard(getActivity(), editText);
            }

            @Override
            public void onAutoSearchTextChanged(String text) {
                // Every text change, deletions included, is passed to the presenter's search.
                mPresenter.trickSearch(text);
            }
        };
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
