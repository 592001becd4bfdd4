/*
 * Shows a YouTube stream of a chapel below a title text. A YouTubePlayerView is built in code,
 * appended to the layout that holds the title, and initialized; once the player is ready, a fixed
 * video id is loaded and the title text is set.
 */
package com.milalor.amigosdedeus.praticas;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.milalor.amigosdedeus.R;

public class CapelaActivity extends YouTubeBaseActivity {

    private TextView textCapelaTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capela);

        textCapelaTitulo = findViewById(R.id.textCapelaTitulo);

        // The title's parent must be a LinearLayout, or the cast on the next line throws. The
        // player is added after that parent's existing children.
        YouTubePlayerView youTubePlayerView = new YouTubePlayerView(this);
        ((LinearLayout) textCapelaTitulo.getParent()).addView(youTubePlayerView);

        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // b is true when the player was restored from an earlier state; in that case it
                // keeps what it was playing and nothing is reloaded.
                if (!b){

                    youTubePlayer.loadVideo("rw1PsraalGk"); //Capela
                    textCapelaTitulo.setText("Capela do Santíssimo ao vivo. Adore o Senhor no Santíssimo Sacramento");
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }
}
