/*
 * Shows a survey web page in a WebView under a toolbar whose back action leaves the screen.
 * onCreate builds a SondagePresenter and forwards the arguments only when they exist. onResume
 * notifies the presenter, and loadURL is the callback that loads a page when a network is
 * available and otherwise shows a dialog that goes back. The inner WebViewClient keeps every
 * navigation inside the WebView and hides the view while a page loads. It hides the progress bar
 * once a page finishes and treats a main-frame error like a missing network.
 */
package com.alrinia.ui.fragment.sondage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.contract.sondage.SondageContract;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.sondage.SondagePresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomProgressBar;
import com.alrinia.ui.view.CustomToolBar;

public class SondageFragment extends BaseFragment implements SondageContract.View {

    /**
     * Looked up by hand in onViewCreated instead of by binding, so it stays null until then.
     * onResume runs after onViewCreated, so presenter calls made from onResume find it set.
     */
    private WebView mWebView;
    private SondageContract.Presenter mPresenter;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SondagePresenter(this);
        // Null arguments skip the presenter's onCreate entirely.
        if (getArguments() != null) {
            mPresenter.onCreate(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sondage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = (WebView) view.findViewById(R.id.wv_faq);
        // JavaScript is switched on so that scripted survey pages can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The progress bar found in the same view is handed to the client, which hides it when a
        // page finishes.
        mWebView.setWebViewClient(new SondageWebViewClient((CustomProgressBar) view.findViewById(R.id.progress_bar)));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setTitle(getString(R.string.survey), true, R.color.intro_jackpot);
        mToolBar.setToolBarListener(getToolBarListener());
    }

    @Override
    public void loadURL(String url) {
        if (isNetworkAvailable()) {
            mWebView.loadUrl(url);
        } else {
            showNoNetworkDialog();
        }
    }

    private void showNoNetworkDialog() {
        // Confirming the dialog runs onBackPressed, so an offline user leaves the survey screen.
        showSimpleOkDialog(R.string.unavailable_network_error, new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        };
    }

    private class SondageWebViewClient extends WebViewClient {

        private CustomProgressBar mCustomProgressBar;

        SondageWebViewClient(CustomProgressBar customProgressBar) {
            mCustomProgressBar = customProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true tells the WebView that
            // the app has handled the navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The page is hidden at each page start, including loads of followed links, until
            // onPageFinished shows it again.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            // Nothing in this class shows the progress bar again, so after the first finished page
            // it stays gone for later loads.
            mCustomProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload runs only on API 23 and above. It fires for subresource failures as
            // well as the main page; only a main-page failure shows the dialog that leaves the screen.
            if (request.isForMainFrame()) {
                showNoNetworkDialog();
                view.loadUrl("");
            }
        }
    }
}
