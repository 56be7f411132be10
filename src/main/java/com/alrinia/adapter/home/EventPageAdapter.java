/*
 * Adapts events to the shared home card pager. The title, start date, end date, description and
 * photo come from the Event at each position, and no status or gain is shown. The date text is
 * formatted by the Event itself using the inherited context. A click passes the Event to the home
 * fragment, which opens the events screen with the Event stored in a bundle under events_key.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.Event;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class EventPageAdapter extends HomePagerAdapter {

    private List<Event> mEventList;

    /**
     * The parameter has the same name as the inherited field and reaches that field only through
     * the base constructor.
     */
    public EventPageAdapter(Context mContext, List<Event> eventList, HomeFragment fragment) {
        super(mContext, fragment);
        mEventList = eventList;
    }

    @Override
    protected String getName(int position) {
        return mEventList.get(position).getEventName();
    }

    @Override
    protected String getData(int position) {
        // mContext here is the base class field that the super call just set.
        return mEventList.get(position).getEventDateStart(mContext);
    }

    @Override
    protected String getDateFin(int position) {
        return mEventList.get(position).getEventDateEnd(mContext);
    }

    @Override
    protected String getDescription(int position) {
        // A null description becomes an empty string, which the base adapter treats as having no
        // description, so it leaves the content view untouched.
        return mEventList.get(position).getEventDescription() != null ? mEventList.get(position).getEventDescription() : "";
    }

    @Override
    protected Drawable getStatus(int position) {
        return null;
    }

    @Override
    protected String getGain(int position) {
        return "";
    }

    @Override
    protected String getPhoto(int position) {
        return mEventList.get(position).getEventPhoto();
    }

    @Override
    protected <T> T getObject(int position) {
        return (T) mEventList.get(position);
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextContent) {
        customTextContent.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.event_item);
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_event;
    }

    @Override
    public int getCount() {
        return mEventList.size();
    }

    @Override
    protected void loadPhoto(ImageView imageView, String path) {
        // This fetches the Picasso instance from the application on every load instead of keeping
        // it in a field.
        AlriniaApplication.getInstance().getPicasso()
                .load(path)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(imageView);
    }
}
