/*
 * Shows one contest image full screen. The presenter receives the whole launching intent in
 * onCreate and is notified on each onResume; showImage loads a URL into the image view, and the
 * close icon finishes the activity.
 */
package com.alrinia.ui.activity.contest;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.contest.ContestBigImageContract;
import com.alrinia.presenter.contest.ContestBigImagePresenter;
import com.alrinia.ui.activity.BaseActivity;

public class ContestBigImageActivity extends BaseActivity implements ContestBigImageContract.View {

    @BindView(R.id.iv_big_image)
    protected ImageView mImageBig;
    private ContestBigImageContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);

        mPresenter = new ContestBigImagePresenter(this);
        // The full Intent is passed, not just its extras as in the other screens.
        mPresenter.onCreate(getIntent());
    }

    @OnClick(R.id.ic_toolbar_close)
    public void close() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including when returning to this screen, not only after creation.
        mPresenter.onResume();
    }

    @Override
    public void showImage(String imgUrl) {
        // The placeholder shows while loading; fit waits for the view's measured size and
        // centerInside scales the image down to fit whole, keeping its aspect ratio.
        getPicasso()
                .load(imgUrl)
                .placeholder(R.drawable.ic_placeholder_contest_all)
                .centerInside()
                .fit()
                .into(mImageBig);
    }
}
