/*
 * Plays a video URL with the platform VideoView and tells the hosting LearningActivity when
 * playback completes. newInstance puts the URL in the arguments and onCreate copies it into
 * mVideoUrl. onCreateView then builds the player in code rather than from a layout, with the
 * fragment itself registered as the completion listener. onCreate must run before buildPlayer,
 * which reads mVideoUrl.
 */
package com.alrinia.ui.fragment.learning;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alrinia.ui.activity.learning.LearningActivity;

public class NativePlayerFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    private String mVideoUrl;
    private static final String VIDEO_KEY = "video_key";

    public static NativePlayerFragment newInstance(String videoKey) {
        NativePlayerFragment nativePlayerFragment = new NativePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_KEY, videoKey);
        nativePlayerFragment.setArguments(bundle);
        return nativePlayerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildPlayer(container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from newInstance; a fragment created any other way has none, and this
        // line throws.
        mVideoUrl = getArguments().getString(VIDEO_KEY);
    }

    /**
     * Wraps a VideoView with MediaController controls in a full-size FrameLayout and asks it to
     * start at once. container must be non-null, because its context creates both the frame and
     * the controller.
     */
    public View buildPlayer(ViewGroup container) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        frameLayout.setLayoutParams(layoutParams);

        VideoView videoView = new VideoView(getActivity());
        // Copies the MATCH_PARENT size so the video area fills the frame; the centre gravity keeps
        // the picture centred when its aspect ratio differs from the screen's.
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(layoutParams);
        videoLayoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(videoLayoutParams);
        videoView.setVideoURI(Uri.parse(mVideoUrl));
        MediaController mediaController = new MediaController(container.getContext());
        videoView.setMediaController(mediaController);
        videoView.start();
        videoView.setOnCompletionListener(this);

        frameLayout.addView(videoView);
        return frameLayout;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(getActivity() != null && getActivity() instanceof LearningActivity) {
            ((LearningActivity) getActivity()).onVideoEnded();
        }
    }
}
