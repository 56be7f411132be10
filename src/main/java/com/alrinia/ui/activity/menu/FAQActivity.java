/*
 * Turns on JavaScript in a WebView, attaches an inner WebViewClient, and loads a page whose
 * address ends in the stored user's id, or shows the offline dialog when there is no network. The
 * client loads followed links in the same WebView and hides the view while a page loads. When
 * loading ends it reveals the view and hides the progress bar. A main-frame load error goes
 * through the same showNoNetworkDialog as the offline start, so both end with OK closing the
 * screen.
 */
package com.alrinia.ui.activity.menu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomProgressBar;
import com.alrinia.ui.view.CustomToolBar;

/**
 * Shows the FAQ page for the current user in a WebView. The screen closes when there is no network
 * or a load error is reported for the main page.
 */
public class FAQActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initializeView();
    }

    private void initializeView() {
        // The WebView and the progress bar are looked up directly by id instead of being bound as
        // fields.
        WebView webView = findViewById(R.id.wv_faq);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new
                FAQWebViewClient((CustomProgressBar) findViewById(R.id.progress_bar)));
        mToolBar.setTitle(getResources().getString(R.string.faq), true, R.color.color_primary);
        // This uses the same id as mToolBar, and the back listener is attached to the view
        // returned here.
        CustomToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.setToolBarListener(getToolBarListener());
        if (isNetworkAvailable()) {
            // getUser() is dereferenced without a null check, so opening this screen needs a user
            // stored in preferences.
            webView.loadUrl("https://portal.example/faqhide/" + AlriniaApplication.getInstance().getPreferences().getUser().getUserId());
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called in onStart, so the event is logged each time the screen becomes visible again.
        AppUtils.callTracker(this, Tracking.faq.toString());

    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                FAQActivity.this.finish();
            }
        };
    }

    private void showNoNetworkDialog() {
        showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
            @Override
            public void run() {
                FAQActivity.this.finish();
            }
        });
    }

    private class FAQWebViewClient extends WebViewClient {

        private CustomProgressBar mCustomProgressBar;

        FAQWebViewClient(CustomProgressBar customProgressBar) {
            mCustomProgressBar = customProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view is kept hidden between page start and finish, so a partly rendered page is
            // not shown.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            // Nothing in this class makes the progress bar visible again after the first finished
            // page.
            mCustomProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is called on API 23 and later. Errors from sub-resources such as
            // images or scripts return early, so only a failed main page triggers the dialog.
            if (!request.isForMainFrame()) {
                return;
            }
            // A load error of the main page shows the same dialog as the offline case, so OK
            // closes the screen.
            showNoNetworkDialog();
            view.loadUrl("");
        }
    }
}
