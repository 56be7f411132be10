/*
 * Connects DeclarationHolder's three view fields to views found by id in the source view; unbind
 * later clears them and the held target.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class DeclarationHolder_ViewBinding implements Unbinder {
  private DeclarationHolder target;

  @UiThread
  public DeclarationHolder_ViewBinding(DeclarationHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent, and the
    // typed ones also fail when the view is of another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarationHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mContainer = null;
  }
}
