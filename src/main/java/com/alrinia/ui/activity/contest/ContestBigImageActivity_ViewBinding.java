/*
 * Binds ContestBigImageActivity's image view and wires the close icon to target.close(). The close
 * view is kept in a field so unbind can remove its click listener and drop every reference to the
 * activity. unbind may run only once.
 */
package com.alrinia.ui.activity.contest;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;

public class ContestBigImageActivity_ViewBinding implements Unbinder {
  private ContestBigImageActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View icToolbarCloseView;

  @UiThread
  public ContestBigImageActivity_ViewBinding(ContestBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestBigImageActivity_ViewBinding(final ContestBigImageActivity target, View source) {
    this.target = target;

    View view;
    target.mImageBig = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'mImageBig'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_toolbar_close, "method 'close'");
    icToolbarCloseView = view;
    // DebouncingOnClickListener ignores extra clicks arriving in the same frame, so close runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestBigImageActivity target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBig = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    icToolbarCloseView.setOnClickListener(null);
    icToolbarCloseView = null;
  }
}
