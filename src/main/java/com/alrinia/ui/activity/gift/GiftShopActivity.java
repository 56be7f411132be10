/*
 * Shows gifts in a horizontal carousel along with the details of whichever gift is current. The
 * presenter is given the intent extras and calls back showGifts with the list. showGifts builds
 * the adapter and fills the name, model, points and reference texts for the first gift. Each later
 * scroll reaches onCurrentItemChanged, which reads the gift at the new position from the adapter
 * and refreshes the same four texts. A tap on the command button asks the presenter for a link,
 * which is either opened or answered with a server error dialog in showLink(GiftLink).
 */
package com.alrinia.ui.activity.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.gift.GiftsAdapter;
import com.alrinia.contract.gift.GiftInfoContract;
import com.alrinia.data.model.gift.GiftInfo;
import com.alrinia.data.model.gift.GiftLink;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.gift.GiftInfoPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;
import com.alrinia.ui.view.scroller.CustomHorizontalRecycler;
import com.alrinia.ui.view.scroller.OrientationScroll;
import com.alrinia.ui.view.scroller.transform.CustomTransformer;

import java.util.List;

public class GiftShopActivity extends BaseActivity implements CustomHorizontalRecycler.OnItemChangedListener, GiftInfoContract.View {

    public static final String GIFTS_KEY = "gift_key";

    @BindView(R.id.gifts_recycler)
    protected CustomHorizontalRecycler mGiftsRecycler;

    @BindView(R.id.tv_gift_name)
    protected CustomTextView mGiftName;

    @BindView(R.id.tv_gift_model)
    protected CustomTextView mGiftModel;

    @BindView(R.id.tv_gift_points)
    protected CustomTextView mGiftPoints;

    @BindView(R.id.tv_gift_reference)
    protected CustomTextView mGiftReference;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    /**
     * Created in onCreate. It receives the extras and the button's fetch requests, and it answers
     * through the GiftInfoContract.View methods below.
     */
    private GiftInfoContract.Presenter mGiftInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_shop);

        mGiftInfoPresenter = new GiftInfoPresenter(this);

        // The presenter is assigned before it is handed the extras, so it is already set when any
        // of its callbacks or a later button tap arrives.
        mGiftInfoPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to this screen, for example after the link was
        // shown, is tracked again.
        AppUtils.callTracker(this, Tracking.gift.toString());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mGiftsRecycler.setOrientation(OrientationScroll.HORIZONTAL);

        // Registering this activity routes carousel changes to onCurrentItemChanged, which keeps
        // the texts in step with the current gift.
        mGiftsRecycler.addOnItemChangedListener(this);

        mGiftsRecycler.setItemTransformer(new CustomTransformer.Builder()
                .build());

        mToolBar.setToolBarListener(getToolBarListener());

        mToolBar.setTitle(getString(R.string.title_gift_shop), false, R.color.white);
    }

    /**
     * The toolbar's back action only closes this screen.
     */
    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {

            @Override
            public void onBackClicked() {
                finish();
            }
        };
    }

    /**
     * Nothing comes back here; a fetched link is handled by showLink(GiftLink) when the presenter
     * calls it.
     */
    @OnClick(R.id.btn_command)
    public void showLink(View view) {

        mGiftInfoPresenter.fetchLink();
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int currentItem) {

        // Reads the gift from the adapter's own list, so the reported position must index the list
        // last passed to showGifts.
        onItemChanged(((GiftsAdapter) mGiftsRecycler.getAdapter())
                .giftInfoList()
                .get(currentItem));
    }

    private void onItemChanged(GiftInfo giftInfo) {
        // A null entry leaves the previous gift's texts on screen instead of clearing them.
        if (giftInfo != null) {
            setText(giftInfo);
        }
    }

    private void setText(GiftInfo giftInfo) {
        mGiftName.setText(giftInfo.getGiftName());
        mGiftModel.setText(giftInfo.getGiftMark());
        mGiftPoints.setText(giftInfo.getGiftPoints());
        mGiftReference.setText(giftInfo.getGiftReference());
    }

    @Override
    public void showGifts(List<GiftInfo> giftInfoList) {
        // Each call replaces the adapter, so the previous list is dropped.
        GiftsAdapter adapter = new GiftsAdapter(giftInfoList);
        mGiftsRecycler.setAdapter(adapter);

        // Fills the texts for the first gift directly instead of waiting for a scroll to report
        // the current item.
        onItemChanged(giftInfoList.get(0));
    }

    @Override
    public void showLink(GiftLink giftLink) {

        // Three cases end in the server error dialog: no link object, a null link string, or an
        // empty one. Only a non-empty string is passed on to be shown.
        if (giftLink == null || giftLink.getBkDoSsoLink() == null || TextUtils.isEmpty(giftLink.getBkDoSsoLink())) {

            showErrorServerDialog();
        }
        else {

            AppUtils.showLinkOnWeb(this, giftLink.getBkDoSsoLink());
        }

    }

}
