/*
 * Shows an interactive video as a web page and tells the hosting LearningActivity when the video
 * is over. newInstance stores the video URL in the arguments, onCreate copies it into mVideoUrl,
 * and onViewCreated loads it into the layout's WebView with JavaScript and DOM storage switched
 * on. The WebViewClient treats a navigation to another page under the site prefix as the end of
 * the video.
 */
package com.alrinia.ui.fragment.learning;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrinia.R;
import com.alrinia.ui.activity.learning.LearningActivity;

public class InteractiveVideoFragment extends Fragment {

    /**
     * Set only in onCreate, and read both by onViewCreated and by the URL check, so onCreate must
     * run before either.
     */
    private String mVideoUrl;
    private static final String VIDEO_KEY = "video_key";

    public static InteractiveVideoFragment newInstance(String videoKey) {
        InteractiveVideoFragment interactiveVideoFragment = new InteractiveVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_KEY, videoKey);
        interactiveVideoFragment.setArguments(bundle);
        return interactiveVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interactive_video, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built through newInstance; otherwise getArguments()
        // returns null and this call throws.
        mVideoUrl = getArguments().getString(VIDEO_KEY);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webview = (WebView) view.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

        webview.loadUrl(mVideoUrl);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to another page of the site means the interactive video is over
                if (!TextUtils.isEmpty(url) && url.contains("https://pro.skincare.example/") && !url.equals(mVideoUrl)) {
                    // The callback can arrive after the fragment is detached, and only a
                    // LearningActivity host is notified; any other host just sees the navigation
                    // blocked.
                    if(getActivity() != null && getActivity() instanceof LearningActivity) {
                        ((LearningActivity) getActivity()).onVideoEnded();
                    }
                    // Returning true cancels the load, so the WebView stays on the video page. A
                    // URL equal to mVideoUrl, an empty URL or an off-site link returns false and
                    // the WebView loads it itself.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
