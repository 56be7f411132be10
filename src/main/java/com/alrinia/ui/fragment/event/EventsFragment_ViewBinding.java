/*
 * Binds each view field of EventsFragment to the view with the matching id inside the given root,
 * and routes clicks on the read-more button to showLink. Butter Knife's required lookups fail when
 * an id is absent or the view has another type, so the layout must contain every listed id. unbind
 * nulls the fields, detaches the click listener and can run only once.
 */
package com.alrinia.ui.fragment.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  /**
   * Kept so unbind can detach the click listener from the read-more button.
   */
  private View view7f09007a;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    target.mHalfDayTrainingLayout = Utils.findRequiredView(source, R.id.half_day_event_layout, "field 'mHalfDayTrainingLayout'");
    target.mEveningTrainingLayout = Utils.findRequiredView(source, R.id.public_relation_layout, "field 'mEveningTrainingLayout'");
    target.mDownloadLayout = Utils.findRequiredView(source, R.id.downloads_layout, "field 'mDownloadLayout'");
    target.mInsertPoint = Utils.findRequiredViewAsType(source, R.id.views_container, "field 'mInsertPoint'", LinearLayout.class);
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mEventTitle'", CustomTextView.class);
    target.mEventDesc = Utils.findRequiredViewAsType(source, R.id.tv_event_desc, "field 'mEventDesc'", CustomTextView.class);
    target.mEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDate'", CustomTextView.class);
    target.mEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mEventAddress'", CustomTextView.class);
    target.mEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'mEventDescription'", CustomTextView.class);
    // One lookup serves both the mReadMore field and the showLink click binding.
    view = Utils.findRequiredView(source, R.id.btn_read_more, "field 'mReadMore' and method 'showLink'");
    target.mReadMore = Utils.castView(view, R.id.btn_read_more, "field 'mReadMore'", CustomButton.class);
    view7f09007a = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before forwarding one to
    // showLink.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLink(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_event_photo, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHalfDayTrainingLayout = null;
    target.mEveningTrainingLayout = null;
    target.mDownloadLayout = null;
    target.mInsertPoint = null;
    target.mEventTitle = null;
    target.mEventDesc = null;
    target.mEventDate = null;
    target.mEventAddress = null;
    target.mEventDescription = null;
    target.mReadMore = null;
    target.mToolBar = null;
    target.mImageView = null;

    // Detaching the listener stops the button from holding a reference to the cleared fragment.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
