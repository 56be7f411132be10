/*
 * Connects an IntroductionViewHolder to its row layout: the constructor finds seven child views by
 * id and writes them straight into the holder's fields, and unbind clears them again, once only.
 */
package com.alrinia.adapter.holder.introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class IntroductionViewHolder_ViewBinding implements Unbinder {
  private IntroductionViewHolder target;

  public IntroductionViewHolder_ViewBinding(IntroductionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with this id, or holds one of another class, so
    // the layout must contain all seven.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", CustomTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", CustomTextView.class);
    target.mViewIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mViewIcon'", ImageView.class);
    target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mViewStatus'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'mLinearLayout'", LinearLayout.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mContainerLayout'", LinearLayout.class);
    // No cast here because the separator field is a plain View.
    target.viewSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    IntroductionViewHolder target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps its views reachable.
    target.mContent = null;
    target.mStatus = null;
    target.mViewIcon = null;
    target.mViewStatus = null;
    target.mLinearLayout = null;
    target.mContainerLayout = null;
    target.viewSeparator = null;
  }
}
