// A plain stand-in of the YouTube Android Player API, written for this project (it plays nothing).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the id of the video it was asked to load instead of playing it.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                setText(videoId);
            }
        };
        listener.onInitializationSuccess(this, player, false);
    }
}
