// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not published to any registry).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
