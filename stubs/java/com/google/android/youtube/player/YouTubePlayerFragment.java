// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (not published to any registry): renders nothing.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands its listener a player that plays no picture: every callback is posted on the main looper,
 * so listeners set right after loadVideo still get them, in order.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerFragment.this, new Player(), false);
            }
        });
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class Player implements YouTubePlayer {

        private String mVideoId;
        private PlayerStateChangeListener mStateListener;
        private PlaybackEventListener mPlaybackListener;

        @Override
        public void loadVideo(String videoId) {
            mVideoId = videoId;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStateListener != null) {
                        mStateListener.onLoading();
                        mStateListener.onLoaded(mVideoId);
                    }
                }
            });
        }

        @Override
        public void play() {
            // Start and end of the video are posted one after the other.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStateListener != null) {
                        mStateListener.onVideoStarted();
                    }
                    if (mPlaybackListener != null) {
                        mPlaybackListener.onPlaying();
                    }
                }
            });
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStateListener != null) {
                        mStateListener.onVideoEnded();
                    }
                    if (mPlaybackListener != null) {
                        mPlaybackListener.onStopped();
                    }
                }
            });
        }

        @Override
        public void release() {
            // Callbacks still pending are dropped.
            mHandler.removeCallbacksAndMessages(null);
            mStateListener = null;
            mPlaybackListener = null;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            mStateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            mPlaybackListener = listener;
        }
    }
}
