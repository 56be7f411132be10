/*
 * Shows the details of one event. The presenter is built in onCreate from the fragment arguments
 * and is told when the activity is created. The EventsContract.View callback showEvent picks one
 * of two layouts from the event type and then fills the shared fields through populateUI. Link
 * strings are stored as view tags: the read-more button holds the event link for showLink, and
 * each download row's button holds its document link. Download clicks check the network first,
 * then check that the link is not empty.
 */
package com.alrinia.ui.fragment.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.event.EventsContract;
import com.alrinia.data.model.Event;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.event.EventsPresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BaseFragment implements EventsContract.View {
    public static final String KEY = "key";
    public static final String EVENTS_KEY = "events_key";

    @BindView(R.id.half_day_event_layout)
    protected View mHalfDayTrainingLayout;
    @BindView(R.id.public_relation_layout)
    protected View mEveningTrainingLayout;
    @BindView(R.id.downloads_layout)
    protected View mDownloadLayout;
    @BindView(R.id.views_container)
    protected LinearLayout mInsertPoint;
    @BindView(R.id.tv_event_title)
    protected CustomTextView mEventTitle;
    @BindView(R.id.tv_event_desc)
    protected CustomTextView mEventDesc;
    @BindView(R.id.tv_event_date)
    protected CustomTextView mEventDate;
    @BindView(R.id.tv_event_address)
    protected CustomTextView mEventAddress;
    @BindView(R.id.tv_event_description)
    protected CustomTextView mEventDescription;
    @BindView(R.id.btn_read_more)
    protected CustomButton mReadMore;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.iv_event_photo)
    protected ImageView mImageView;

    /**
     * Stays null until onCreate runs, so every lifecycle callback that uses it must come after
     * onCreate.
     */
    private EventsContract.Presenter mEventPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventPresenter = new EventsPresenter(this);
        // Only the arguments reach the presenter here; the saved state is passed later, in
        // onActivityCreated.
        mEventPresenter.onCreate(getArguments());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the tracking call repeats each time the fragment comes back to
        // the foreground.
        AppUtils.callTracker(getActivity(), Tracking.event.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_events, container, false);
    }


    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Set here, not in onCreateView, because mToolBar is null until the views are bound.
        mToolBar.setToolBarListener(getToolBarListener());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mEventPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showEvent(Event event, boolean isEventEnded) {
        // Once hidden, the end button is never shown again by this method, even if a later call
        // passes false.
        if (isEventEnded) {
            View imageButton = mToolBar.findViewById(R.id.ib_toolbar_end);
            imageButton.setVisibility(View.GONE);
        }

        // Only the types "1", "2" and "3" are handled; for any other value both layouts keep their
        // current visibility and populateUI is not called, so no field is filled.
        switch (event.getEventType()) {
            // types "1" and "2" use the half-day layout, "3" the evening layout
            case "1":
            case "2":
                mHalfDayTrainingLayout.setVisibility(View.VISIBLE);
                mEveningTrainingLayout.setVisibility(View.GONE);
                populateUI(event);
                break;

            case "3":
                mHalfDayTrainingLayout.setVisibility(View.GONE);
                mEveningTrainingLayout.setVisibility(View.VISIBLE);
                populateUI(event);
                break;


        }


    }

    private void populateUI(Event event) {
        // The placeholder shows until the photo loads; fit() makes Picasso size the image to the
        // ImageView and centerCrop() fills it.
        getPicasso().load(event.getEventPhoto())
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mImageView);


        mEventTitle.setText(event.getEventName());
        // The same description text goes into both mEventDesc and mEventDescription.
        mEventDesc.setText(event.getEventDescription());
        mEventDescription.setText(event.getEventDescription());
        // Start date, end date and time are joined as "start - end. time"; for example "a", "b",
        // "c" gives "a - b. c" before AppUtils.capitalizeFirstLetter is applied.
        mEventDate.setText(AppUtils.capitalizeFirstLetter(String.format("%s - %s. %s", event.getEventDateStart(getContext()), event.getEventDateEnd(getContext()), event.getEventTime())));
        // The address goes on the first line; the postcode and city, separated by a space, go on
        // the second.
        mEventAddress.setText(String.format("%s\n%s %s", event.getEventAddress(), event.getEventCp(), event.getEventCity()));
        // The tag carries the link to showLink; it stays null until this method runs.
        mReadMore.setTag(event.getEventLink());
        // A null or empty document list hides the whole downloads section, and no rows are
        // inflated.
        if (event.getEventDoc() != null && event.getEventDoc().size() != 0) {
            mDownloadLayout.setVisibility(View.VISIBLE);
            handleDownloadsView(event.getEventDoc());
        } else {
            mDownloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are appended to mInsertPoint without removing existing children, so each call adds to
     * any rows already there.
     */
    private void handleDownloadsView(List<String> linkList) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<View> addViews = new ArrayList<>();
        for (int i = 0; i < linkList.size(); i++) {
            // A null parent means the row's root layout parameters are dropped, which is why
            // WRAP_CONTENT parameters are set explicitly below.
            View convertView = inflater.inflate(R.layout.item_donwload_file, null);
            bindLabel(i, convertView);
            bindButton(linkList, i, convertView);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addViews.add(convertView);
        }

        // Rows are added in list order, so row i matches document i.
        for (int i = 0; i < addViews.size(); i++) {
            mInsertPoint.addView(addViews.get(i));
        }
    }

    private void bindButton(List<String> linkList, int position, View addView) {
        CustomButton mDownloadButton = addView.findViewById(R.id.btn_download);
        mDownloadButton.setOnClickListener(getDownload());
        // The link is read from this tag when the button is clicked, not captured here.
        mDownloadButton.setTag(linkList.get(position));

    }


    private View.OnClickListener getDownload() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked before the link: offline shows the network dialog even
                // for an empty link, and only an online click with a null or empty tag shows the
                // server error dialog.
                if (isNetworkAvailable()) {
                    if (!TextUtils.isEmpty((String) view.getTag()))
                        AppUtils.downloadFile(getActivity(), (String) view.getTag());
                    else {
                        showErrorServerDialog();
                    }
                } else {
                    showErrorNetworkDialog();
                }

            }
        };
    }

    private void bindLabel(int position, View addView) {
        CustomTextView mDownloadTextview = addView.findViewById(R.id.tv_download);
        // The label number is the position plus one, so the first document is labelled "1".
        mDownloadTextview.setText(String.format(getString(R.string.documents_label), String.valueOf(position + 1)));

    }

    /**
     * Back runs onBackPressed and profile runs fetchUserProfile, both inherited from BaseFragment.
     */
    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onProfileClicked() {
                fetchUserProfile();
            }


        };

    }

    @OnClick(R.id.btn_read_more)
    public void showLink(View view) {
        // The tag is the event link set in populateUI.
        String link = (String) view.getTag();
        AppUtils.showLinkOnWeb(link, getActivity());
    }


}
