/*
 * Assigns the pager and tab layout from the inflated view to HomeProfileFragment, requiring both
 * ids to be present with the expected types. unbind nulls both fields.
 */
package com.alrinia.ui.fragment.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTabLayout;

public class HomeProfileFragment_ViewBinding implements Unbinder {
  private HomeProfileFragment target;

  public HomeProfileFragment_ViewBinding(HomeProfileFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_profile, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_profile, "field 'mTabLayout'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeProfileFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
