// A plain stand-in of the YouTube Android Player API, written for this project (it plays nothing).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
