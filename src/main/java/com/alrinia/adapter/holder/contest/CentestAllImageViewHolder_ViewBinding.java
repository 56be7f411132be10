/*
 * Binds the single contest image view of CentestAllImageViewHolder by id, and clears it on unbind.
 * The binding can be released only once; a second unbind throws.
 */
package com.alrinia.adapter.holder.contest;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;

public class CentestAllImageViewHolder_ViewBinding implements Unbinder {

  private CentestAllImageViewHolder target;

  public CentestAllImageViewHolder_ViewBinding(CentestAllImageViewHolder target, View source) {

    this.target = target;

    // The lookup throws if contest_image is missing from source or is not an ImageView.
    target.mContestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'mContestImage'", ImageView.class);
  }

  @Override
  public void unbind() {

    CentestAllImageViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target first makes any later unbind hit the check above.
    this.target = null;

    target.mContestImage = null;
  }
}
