/*
 * Binds the repartition list into a RepartitionOkActivity and sends taps on bt_ok to submit. The
 * button has no field on the activity; its view is kept only in view2131296364, so unbind can
 * detach its listener. unbind clears target first, so a second call throws.
 */
package com.alrinia.ui.activity.repartition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;

public class RepartitionOkActivity_ViewBinding implements Unbinder {
  private RepartitionOkActivity target;

  private View view2131296364;

  public RepartitionOkActivity_ViewBinding(RepartitionOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepartitionOkActivity_ViewBinding(final RepartitionOkActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_repartition, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'submit'");
    view2131296364 = view;
    // The debounced listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepartitionOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops the last reference from the button back to the activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
