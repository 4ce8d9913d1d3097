package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for android-youtube-player's YouTubePlayerSeekBar (custom-ui is not served): a plain
 * row holding the video-duration label, the one member the copied code reads.
 */
public class YouTubePlayerSeekBar extends LinearLayout {
    public final TextView videoDurationTextView;

    public YouTubePlayerSeekBar(Context context) {
        this(context, null);
    }

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoDurationTextView = new TextView(context);
        addView(videoDurationTextView);
    }
}
