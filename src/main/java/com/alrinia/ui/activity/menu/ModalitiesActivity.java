/*
 * Shows a modalities page in a WebView with JavaScript on. getUrl picks the page from the stored
 * user's isPharmacyFaithful flag and logs a matching tracking event. If the device is offline, a
 * dialog is shown instead, and OK closes the screen. The inner client loads followed links in the
 * same WebView and keeps the view hidden until a page finishes, then hides the progress bar. A
 * main-frame load error leads to the same offline dialog. The toolbar's back button finishes the
 * activity.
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

public class ModalitiesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modalities);
        // Runs right after setContentView. The toolbar listener set in initializeView is set again
        // in onBindViewCompleted, and both set the same back action.
        initializeView();
    }

    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
    }

    @Override
    public void onStart() {
        // Only the superclass runs here. Tracking happens in getUrl during onCreate, so returning
        // to this screen logs nothing.
        super.onStart();
    }

    private void initializeView() {
        WebView webView = findViewById(R.id.wv_faq);
        webView.getSettings().setJavaScriptEnabled(true);
        mToolBar.setTitle(getResources().getString(R.string.modalities), true, R.color.color_primary);
        webView.setWebViewClient(new
                ModalitiesWebViewClient((CustomProgressBar) findViewById(R.id.progress_bar)));
        CustomToolBar toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        toolBar.setToolBarListener(getToolBarListener());
        if (isNetworkAvailable()) {
            // getUrl runs only on this branch, so no tracking event is logged when the device is
            // offline.
            webView.loadUrl(getUrl());
        } else {
            showNoNetworkDialog();
        }
    }

    private String getUrl() {
        String url;
        // getUser() is dereferenced without a null check, so this screen needs a stored user. For
        // example, when isPharmacyFaithful() is true, modalitiesPoints is logged and the points
        // page is chosen; otherwise modalities is logged with the other page.
        if (AlriniaApplication.getInstance().getPreferences().getUser().isPharmacyFaithful()) {
            AppUtils.callTracker(this, Tracking.modalitiesPoints.toString());
            url = "https://portal.example/modalites_pointshide/";
        } else {
            AppUtils.callTracker(this, Tracking.modalities.toString());

            url = "https://portal.example/modaliteshide/";
        }
        return url;
    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                ModalitiesActivity.this.finish();
            }
        };
    }

    private void showNoNetworkDialog() {
        showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
            @Override
            public void run() {
                ModalitiesActivity.this.finish();
            }
        });
    }

    private class ModalitiesWebViewClient extends WebViewClient {

        private CustomProgressBar mCustomProgressBar;

        ModalitiesWebViewClient(CustomProgressBar customProgressBar) {
            mCustomProgressBar = customProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading here and returning true keeps followed links inside this WebView.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view stays hidden until onPageFinished, so a partly loaded page never shows.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            // The progress bar is hidden after the first finished page, and this class never shows
            // it again.
            mCustomProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Errors from sub-resources such as images are ignored. This overload is called on API
            // 23 and later.
            super.onReceivedError(view, request, error);
            // A load error of the main page shows the offline dialog, and OK closes the screen.
            if (request.isForMainFrame()) {
                showNoNetworkDialog();
                view.loadUrl("");
            }
        }
    }
}
