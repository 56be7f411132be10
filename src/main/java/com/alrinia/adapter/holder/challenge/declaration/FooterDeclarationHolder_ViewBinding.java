/*
 * Connects FooterDeclarationHolder's seven view fields to views found by id in the source view.
 * Six are text views and one is the status image, and unbind releases all of them.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;

public class FooterDeclarationHolder_ViewBinding implements Unbinder {
  private FooterDeclarationHolder target;

  @UiThread
  public FooterDeclarationHolder_ViewBinding(FooterDeclarationHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the source
    // view or the view has a different class. So the footer layout must contain all seven ids.
    target.mEvolutionText = Utils.findRequiredViewAsType(source, R.id.tv_evolution_value, "field 'mEvolutionText'", CustomTextView.class);
    target.mPointsText = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPointsText'", CustomTextView.class);
    target.mFileSizeText = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mFileSizeText'", CustomTextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", CustomTextView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mStatusImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", CustomTextView.class);
    target.mTextDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_indication, "field 'mTextDeclaration'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterDeclarationHolder target = this.target;
    // Clearing the target before the fields makes any later unbind call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views; its setters must not be
    // called after this.
    target.mEvolutionText = null;
    target.mPointsText = null;
    target.mFileSizeText = null;
    target.mStatusText = null;
    target.mStatusImage = null;
    target.mUserName = null;
    target.mTextDeclaration = null;
  }
}
