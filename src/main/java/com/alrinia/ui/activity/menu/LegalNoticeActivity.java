/*
 * Shows the public legal notice in a WebView with JavaScript on, or the offline dialog whose OK
 * closes the screen when there is no network. The inner client loads followed links in the same
 * WebView and keeps the view hidden until a page finishes. It then reveals the view and hides the
 * progress bar. A main-frame load error shows the same dialog and close-on-OK. The toolbar's back
 * button finishes the activity, and onStart logs a tracking event each time the screen starts.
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

import com.alrinia.R;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomProgressBar;
import com.alrinia.ui.view.CustomToolBar;

public class LegalNoticeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_notice);
        initializeView();
    }

    private void initializeView() {
        // The WebView is looked up by the id wv_faq, so activity_legal_notice must contain a view
        // with that id.
        WebView webView = findViewById(R.id.wv_faq);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new
                FAQWebViewClient((CustomProgressBar) findViewById(R.id.progress_bar)));
        mToolBar.setTitle(getResources().getString(R.string.legal_notice), true, R.color.color_primary);
        // This uses the same id as mToolBar, and the back listener is attached to the view found
        // here.
        CustomToolBar toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        toolBar.setToolBarListener(getToolBarListener());
        if (isNetworkAvailable()) {
            // The address is fixed and does not depend on the user, so unlike the FAQ screen this
            // one needs no stored user.
            webView.loadUrl("https://portal.example/cgu_public/");
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged in onStart, so returning to this screen logs the event again.
        AppUtils.callTracker(this, Tracking.cgu.toString());

    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                LegalNoticeActivity.this.finish();
            }
        };
    }

    private void showNoNetworkDialog() {
        showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
            @Override
            public void run() {
                LegalNoticeActivity.this.finish();
            }
        });
    }

    /**
     * This inner class has the same name as the FAQ screen's client but is a separate class
     * belonging to this activity.
     */
    private class FAQWebViewClient extends WebViewClient {

        private CustomProgressBar mCustomProgressBar;

        private FAQWebViewClient(CustomProgressBar customProgressBar) {
            mCustomProgressBar = customProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading here keeps followed links inside this WebView.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view stays hidden until onPageFinished, so a half-loaded page is not shown.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            // The progress bar is hidden once the page finishes, and this class never shows it
            // again.
            mCustomProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other sub-resources return here without any dialog.
            if (!request.isForMainFrame()) {
                return;
            }
            // A load error of the main page shows the same dialog and close-on-OK as
            // showNoNetworkDialog, written out inline.
            LegalNoticeActivity.this.showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
                @Override
                public void run() {
                    LegalNoticeActivity.this.finish();
                }
            });
            view.loadUrl("");
        }
    }
}
