// A plain stand-in of the YouTube Android Player API, written for this project (it plays nothing).
package com.google.android.youtube.player;

/**
 * The stand-in never fails to initialize, so it names no results.
 */
public enum YouTubeInitializationResult {
}
