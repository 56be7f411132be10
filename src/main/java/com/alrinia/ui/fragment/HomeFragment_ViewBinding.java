/*
 * Fills HomeFragment's nine bound view fields from an inflated view and clears them again on
 * unbind, using the ButterKnife runtime helpers. Each lookup is required and type-checked, so a
 * missing id or a view of the wrong class fails at bind time, not later at first use.
 */
package com.alrinia.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The assignment order matches the field order in HomeFragment; each field must be non-private
   * for these direct writes to compile.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mViewPagerEvent = Utils.findRequiredViewAsType(source, R.id.vp_event, "field 'mViewPagerEvent'", ViewPager.class);
    target.mViewPagerFormation = Utils.findRequiredViewAsType(source, R.id.vp_formation, "field 'mViewPagerFormation'", ViewPager.class);
    target.mViewPagerNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mViewPagerNews'", ViewPager.class);
    target.mViewPagerSondages = Utils.findRequiredViewAsType(source, R.id.vp_sondages, "field 'mViewPagerSondages'", ViewPager.class);
    target.mViewPagerProduct = Utils.findRequiredViewAsType(source, R.id.vp_product, "field 'mViewPagerProduct'", ViewPager.class);
    target.mViewPagerChallenge = Utils.findRequiredViewAsType(source, R.id.vp_challenge, "field 'mViewPagerChallenge'", ViewPager.class);
    target.mViewPagerContest = Utils.findRequiredViewAsType(source, R.id.vp_contest, "field 'mViewPagerContest'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws, because the target reference was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so code that
    // touches a view after unbinding fails instead of updating detached views.
    target.mViewPagerEvent = null;
    target.mViewPagerFormation = null;
    target.mViewPagerNews = null;
    target.mViewPagerSondages = null;
    target.mViewPagerProduct = null;
    target.mViewPagerChallenge = null;
    target.mViewPagerContest = null;
    target.mSwipeRefreshLayout = null;
    target.mToolBar = null;
  }
}
