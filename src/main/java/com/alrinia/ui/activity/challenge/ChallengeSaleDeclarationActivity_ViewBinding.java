/*
 * Connects ChallengeSaleDeclarationActivity's toolbar and range list fields to the views with
 * matching ids, and clears them again on unbind. Binding happens once in the constructor; unbind
 * may run only once afterwards.
 */
package com.alrinia.ui.activity.challenge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeSaleDeclarationActivity_ViewBinding implements Unbinder {
  private ChallengeSaleDeclarationActivity target;

  @UiThread
  public ChallengeSaleDeclarationActivity_ViewBinding(ChallengeSaleDeclarationActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSaleDeclarationActivity_ViewBinding(ChallengeSaleDeclarationActivity target,
                                                      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_ranges, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeSaleDeclarationActivity target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
  }
}
