/*
 * Shows one news item — its title, image and a web page of its body — and turns links inside that
 * page into native screens. NewsPresenter is created in onCreate from the arguments and then
 * receives onActivityCreated. It answers through the NewsContract.View methods: showNews fills the
 * views, while showDataLibs, showDataTips, showFormationView and showProduct open whatever the
 * presenter fetched after a link tap. The toolbar's back and profile actions are wired once Butter
 * Knife has bound the views.
 */
package com.alrinia.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.contract.news.NewsContract;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.news.NewsPresenter;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;
import com.alrinia.ui.fragment.tools.LibFragment;
import com.alrinia.ui.fragment.tools.TrickFragment;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment implements NewsContract.View {

    public static final String NEWS_KEY = "news_key";
    /**
     * Created in onCreate and used by every later callback, including the WebViewClient, so
     * onCreate has to come first.
     */
    private NewsContract.Presenter mNewsPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @BindView(R.id.tv_news_title)
    protected CustomTextView mTextViewTitle;

    @BindView(R.id.tv_news_type)
    protected CustomTextView mTextViewType;

    @BindView(R.id.tv_news_description)
    protected WebView mTextViewContent;

    @BindView(R.id.iv_news)
    protected ImageView mEventImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNewsPresenter = new NewsPresenter(this);
        mNewsPresenter.onCreate(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen is tracked again.
        AppUtils.callTracker(getActivity(), Tracking.news.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // showNews writes to the bound views, and onActivityCreated runs after onCreateView has
        // produced them.
        mNewsPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showNews(New news) {
        // The network is checked only when the item is shown: offline, every content view is
        // hidden and a dialog leads back out.
        if (isNetworkAvailable()) {
            setText(news);
            setEventImageView(news.getEventPhoto());
        } else {
            goneView();
            showNoNetworkDialog();
        }
    }

    private void goneView(){
        mEventImageView.setVisibility(View.GONE);
        mTextViewTitle.setVisibility(View.GONE);
        mTextViewType.setVisibility(View.GONE);
        mTextViewContent.setVisibility(View.GONE);
    }

    /**
     * Shows the placeholder until the image arrives, then scales the image to the view's measured
     * size and crops the overflow.
     */
    public void setEventImageView(final String imageUrl) {
        getPicasso()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(mEventImageView);
    }

    private void setText(New news) {
        mTextViewTitle.setText(news.getNewsName());
        // The type label is always cleared, so no type text is ever shown.
        mTextViewType.setText("");
        // Settings are applied before loadUrl so the first page already runs its scripts; 14 is
        // the font size for text that sets none of its own.
        mTextViewContent.getSettings().setJavaScriptEnabled(true);
        mTextViewContent.getSettings().setDefaultFontSize(14);
        mTextViewContent.loadUrl(news.getLink());
        mTextViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to app sections open the native screens instead of the web page
                if(url.contains("bibliotheque")) {
                    // Keywords are matched anywhere in the URL and in order, so the first one
                    // wins: a URL that contains both bibliotheque and formations fetches libraries
                    // only.
                    mNewsPresenter.fetchLibs();
                } else if(url.contains("formations")) {
                    mNewsPresenter.fetchFormations();
                } else if(url.contains("astuces")) {
                    mNewsPresenter.fetchTrick();
                } else if(url.contains("produits/detail/")) {
                    // The whole URL is passed to the presenter, and the outcome comes back through
                    // showProduct.
                    mNewsPresenter.fetchProductDetails(url);
                } else {
                    // Other links are loaded into the same WebView by hand; because true is
                    // returned for every URL, the WebView never navigates on its own.
                    mTextViewContent.loadUrl(url);
                }
                return true;
            }
        });
    }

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

    @Override
    public void showDataLibs(ArrayList<Lib> dataList) {
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the fetched list goes into the bundle directly.
        bundle.putSerializable("key_libs", dataList);
        showFragment(LibFragment.class, bundle);
    }

    @Override
    public void showDataTips(ArrayList<Trick> dataTrick) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_tips", dataTrick);
        showFragment(TrickFragment.class, bundle);
    }

    @Override
    public void showFormationView(FormationsResponse formations) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_formations", formations);
        showFragment(FormationsFragment.class, bundle);
    }

    @Override
    public void showProduct(ProductHelp productsCategory) {
        // Both the help object and its product category must be present; otherwise an error dialog
        // is shown instead of the details screen.
        if (productsCategory != null && productsCategory.getProductCategory() != null) {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            // The cast selects the Parcelable overload of putExtra; the category name goes along
            // under its own key.
            intent.putExtra("product_details_key", (Parcelable) productsCategory.getProductCategory());
            intent.putExtra("product_details_key_rang", productsCategory.getProductsCategoryName());
            startActivityWhenForeground(intent);
        } else {
            showSimpleOkDialog(R.string.help_error);
        }
    }

    private void showNoNetworkDialog() {
        // The Runnable given to the dialog calls onBackPressed, leaving a screen whose content
        // goneView has hidden.
        showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
