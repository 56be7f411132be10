/*
 * Shows the tools menu with two entries, libraries and tips. A click on either entry asks
 * ToolsPresenter to fetch that data when a network is available and otherwise shows an error
 * dialog. The presenter's callbacks, showDataLibs and showDataTips, put the list into a Bundle and
 * open LibFragment or TrickFragment. The toolbar's menu and profile buttons go to BaseFragment's
 * showMenu and fetchUserProfile.
 */
package com.alrinia.ui.fragment.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.tools.ToolsContract;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.tools.ToolsPresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

/**
 * ToolsFragment for tools section.
 */
public class ToolsFragment extends BaseFragment implements ToolsContract.View {

    /**
     * Arguments key under which the fetched libs list is handed to LibFragment.
     */
    public static final String KEY_LIBS = "key_libs";

    /**
     * Arguments key under which the fetched tips list is handed to TrickFragment.
     */
    public static final String KEY_TIPS = "key_tips";

    private ToolsContract.Presenter mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other fragments, this presenter gets no arguments bundle.
        mPresenter = new ToolsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle(getString(R.string.tools), true, R.color.intro_jackpot);
    }

    /**
     * Fetching libs from server.
     */
    @OnClick(R.id.item_lib)
    public void onClickLibs() {
        if (isNetworkAvailable()) {
            mPresenter.fetchLibsFromServer();
        } else {
            showErrorNetworkDialog();
        }
    }

    /**
     * Fetching tips from server.
     */
    @OnClick(R.id.item_tips)
    public void onClickTips() {
        if (isNetworkAvailable()) {
            mPresenter.fetchTipsFromServer();
        } else {
            showErrorNetworkDialog();
        }
    }

    /**
     * Add sended data to arguments of LibFragment.
     *
     * @param libs response from server
     */
    @Override
    public void showDataLibs(ArrayList<Lib> libs) {
        Bundle b = new Bundle();
        // putSerializable accepts the list because ArrayList is Serializable, but every Lib inside
        // must also be serializable, or saving the bundle fails.
        b.putSerializable(KEY_LIBS, libs);
        showFragment(LibFragment.class, b);
    }

    /**
     * Add sended data to arguments of TrickFragment.
     *
     * @param tricks response from server
     */
    @Override
    public void showDataTips(ArrayList<Trick> tricks) {
        Bundle b = new Bundle();
        b.putSerializable(KEY_TIPS, tricks);
        showFragment(TrickFragment.class, b);
    }

    /**
     * Only the menu and profile callbacks are overridden here, and both delegate to BaseFragment.
     */
    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {

            @Override
            public void onMenuClicked() {
                showMenu();
            }

            @Override
            public void onProfileClicked() {
                fetchUserProfile();
            }
        };
    }
}
