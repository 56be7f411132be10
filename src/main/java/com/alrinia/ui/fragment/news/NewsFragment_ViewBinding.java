/*
 * Connects NewsFragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each id in the source view and casts it to the field's type;
 * unbind nulls every field and may be called once only.
 */
package com.alrinia.ui.fragment.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or its view has another type; the quoted field name is used in
    // that error message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTextViewTitle'", CustomTextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.tv_news_type, "field 'mTextViewType'", CustomTextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.tv_news_description, "field 'mTextViewContent'", WebView.class);
    target.mEventImageView = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mEventImageView'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is no longer
    // in use.
    target.mTextViewTitle = null;
    target.mTextViewType = null;
    target.mTextViewContent = null;
    target.mEventImageView = null;
    target.mToolBar = null;
  }
}
