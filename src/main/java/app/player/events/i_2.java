// Compile-only: android-youtube-player YouTubePlayerBridge (a = its WebViewYouTubePlayer).
package app.player.events;

public class i_2 {
    public Object a;
}
