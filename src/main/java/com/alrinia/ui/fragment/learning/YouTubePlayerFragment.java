/*
 * Plays a YouTube video inside the YouTube player API fragment and ties its playback to the
 * LearningActivity controls. newInstance stores a video URL, and onCreate reads it and starts
 * player initialization with this fragment as the listener. On success the video id is taken from
 * the URL and loaded, and two listeners are attached. The state listener plays the video once it
 * has loaded and reports its end. The playback listener hides the count and back button while the
 * video plays and shows them again on pause, stop or error. A failed initialization shows a
 * server-error dialog, and onDestroy releases the player.
 */
package com.alrinia.ui.fragment.learning;

import android.os.Bundle;

import com.alrinia.R;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.learning.LearningActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class YouTubePlayerFragment extends com.google.android.youtube.player.YouTubePlayerFragment implements YouTubePlayer.OnInitializedListener {

    /**
     * Non-null only from a successful initialization until release; onLoaded calls play on it
     * without a null check.
     */
    private YouTubePlayer mYouTubePlayer;
    private String mVideoUrl;
    private static final String VIDEO_KEY = "video_key";

    public static YouTubePlayerFragment newInstance(String videoKey) {
        YouTubePlayerFragment youTubePlayerFragment = new YouTubePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_KEY, videoKey);
        youTubePlayerFragment.setArguments(bundle);
        return youTubePlayerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoUrl = getArguments().getString(VIDEO_KEY);
        // The string is handed to the player as its developer key, and the result arrives through
        // one of the two onInitialization callbacks below.
        initialize("release", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        mYouTubePlayer = youTubePlayer;
        // loadVideo takes a video id rather than a URL, so the stored URL is reduced to its id
        // first; playback then starts when onLoaded calls play.
        mYouTubePlayer.loadVideo(AppUtils.getIDFromURL(mVideoUrl));
        mYouTubePlayer.setPlayerStateChangeListener(getYoutubeListener());
        mYouTubePlayer.setPlaybackEventListener(getPlaybackEventListener());
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A dialog can only be shown through a BaseActivity host, so on any other host, or after
        // detach, the failure passes silently.
        if(getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSimpleOkDialog(R.string.server_error);
        }
    }

    /**
     * Clearing the field after release makes a second call do nothing and keeps later code from
     * touching a freed player.
     */
    private void releaseYoutubePlayer() {
        if (mYouTubePlayer != null) {
            mYouTubePlayer.release();
            mYouTubePlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseYoutubePlayer();
        super.onDestroy();
    }

    private void hideCountAndBackButton() {
        if(getActivity() != null && getActivity() instanceof LearningActivity) {
            ((LearningActivity) getActivity()).hideCountAndBackButton();
        }
    }

    private void showCountAndBackButton() {
        if(getActivity() != null && getActivity() instanceof LearningActivity) {
            ((LearningActivity) getActivity()).showCountAndBackButton();
        }
    }

    /**
     * Maps playback events to visibility: playing hides the count and back button, while pausing
     * or stopping shows them; buffering and seeking leave them as they are.
     */
    private YouTubePlayer.PlaybackEventListener getPlaybackEventListener() {
        return new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                hideCountAndBackButton();
            }

            @Override
            public void onPaused() {
                showCountAndBackButton();
            }

            @Override
            public void onStopped() {
                showCountAndBackButton();
            }
            @Override
            public void onBuffering(boolean b) {}
            @Override
            public void onSeekTo(int i) {}
        };
    }
    private YouTubePlayer.PlayerStateChangeListener getYoutubeListener() {
        return new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {}
            @Override
            public void onVideoStarted() {
            }
            @Override
            public void onAdStarted() {}
            @Override
            public void onLoaded(String s) {
                // Starts playback as soon as the video has loaded, with no tap from the user.
                mYouTubePlayer.play();
            }

            @Override
            public void onVideoEnded() {
                // The end of the video is forwarded to a LearningActivity host only; other hosts
                // ignore it.
                if(getActivity() != null && getActivity() instanceof LearningActivity) {
                    ((LearningActivity) getActivity()).onVideoEnded();
                }
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                // An error shows the controls again, so the back button is not left hidden after a
                // failed video.
                showCountAndBackButton();
            }
        };
    }
}
