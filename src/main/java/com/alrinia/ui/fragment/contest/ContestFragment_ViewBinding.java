/*
 * Connects each of ContestFragment's view fields to the view with the matching id in the inflated
 * layout. Utils.findRequiredView* fails straight away if an id is missing or has the wrong type.
 * Clicks on bt_join are routed to join(). unbind undoes this: it nulls every field, removes the
 * click listener and forgets the fragment, so it can run only once.
 */
package com.alrinia.ui.fragment.contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTabLayoutContTest;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ContestFragment_ViewBinding implements Unbinder {
  private ContestFragment target;

  /**
   * Kept so unbind can remove the click listener set on bt_join.
   */
  private View btJoinView;

  public ContestFragment_ViewBinding(ContestFragment target, View source) {
    this.target = target;

    View view;
    target.mLayPager = Utils.findRequiredViewAsType(source, R.id.lay_page, "field 'mLayPager'", LinearLayout.class);
    target.mLigneSoon = Utils.findRequiredViewAsType(source, R.id.ic_ligne_soon, "field 'mLigneSoon'", ImageView.class);
    target.mLigneProgress = Utils.findRequiredViewAsType(source, R.id.ic_ligne_progress, "field 'mLigneProgress'", ImageView.class);
    target.mLigneClose = Utils.findRequiredViewAsType(source, R.id.ic_ligne_close, "field 'mLigneClose'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CustomTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", CustomTextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", CustomTextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", CustomTextView.class);
    // bt_join is looked up once and used both as mBtnJoin and as the click source, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.bt_join, "field 'mBtnJoin' and method 'join'");
    target.mBtnJoin = Utils.castView(view, R.id.bt_join, "field 'mBtnJoin'", CustomButton.class);
    btJoinView = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has been
    // dispatched, so quick repeated taps call join only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
    target.mBtnLayJoin = Utils.findRequiredViewAsType(source, R.id.lay_bt_join, "field 'mBtnLayJoin'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_images, "field 'mTabLayout'", CustomTabLayoutContTest.class);
  }

  @Override
  public void unbind() {
    ContestFragment target = this.target;
    // target is nulled just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayPager = null;
    target.mLigneSoon = null;
    target.mLigneProgress = null;
    target.mLigneClose = null;
    target.mToolBar = null;
    target.mName = null;
    target.mDate = null;
    target.mDesc = null;
    target.mState = null;
    target.mBtnJoin = null;
    target.mBtnLayJoin = null;
    target.mImageView = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    btJoinView.setOnClickListener(null);
    btJoinView = null;
  }
}
