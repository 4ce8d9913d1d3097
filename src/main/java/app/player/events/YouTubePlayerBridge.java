// Compile-only: android-youtube-player YouTubePlayerBridge (youTubePlayerOwner = its WebViewYouTubePlayer).
package app.player.events;

public class YouTubePlayerBridge {
    public Object youTubePlayerOwner;
}
