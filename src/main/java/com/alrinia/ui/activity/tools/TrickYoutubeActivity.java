/*
 * Hosts a YouTube player fragment, initializes it, and then loads and auto-plays the requested
 * video. A successful initialization stores the player, which the state listener and onDestroy
 * both use. On an initialization failure it shows an error dialog with a callback that finishes
 * the screen.
 */
package com.alrinia.ui.activity.tools;

import android.os.Bundle;

import com.alrinia.R;
import com.alrinia.ui.activity.BaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

/**
 * Plays the tip video whose YouTube id comes in "key_youtube_url"; back closes it.
 */
public class TrickYoutubeActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayer mYouTubePlayer;
    private String mVideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trick_youtube);

        // Null when the extra is missing; it is read only later, by loadVideo.
        mVideoId = getIntent().getStringExtra("key_youtube_url");
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.player_container);
        // A recreated screen finds its player fragment restored.
        if (fragment == null) {
            fragment = new YouTubePlayerFragment();
            getFragmentManager().beginTransaction().replace(R.id.player_container, fragment).commit();
        }
        // Runs on every create, whether the fragment is new or restored; the first argument is the
        // library's developer-key parameter.
        fragment.initialize("release", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        mYouTubePlayer = youTubePlayer;
        mYouTubePlayer.setPlayerStateChangeListener(getPlayerStateChangeListener());
        // A restored player keeps its own state, so only a fresh player loads the id, and a
        // recreated screen does not restart the video.
        if (!wasRestored) {
            mYouTubePlayer.loadVideo(mVideoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        showSimpleOkDialog(R.string.server_error, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Still null when initialization never succeeded, so the check avoids calling release on
        // null.
        if (mYouTubePlayer != null) {
            mYouTubePlayer.release();
            mYouTubePlayer = null;
        }
        super.onDestroy();
    }

    private YouTubePlayer.PlayerStateChangeListener getPlayerStateChangeListener() {
        return new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onLoaded(String videoId) {
                // Playback starts as soon as the video has loaded.
                mYouTubePlayer.play();
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoEnded() {
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                // Unlike an initialization failure, no callback is passed here, so a playback
                // error leaves the activity open.
                showSimpleOkDialog(R.string.server_error);
            }
        };
    }
}
