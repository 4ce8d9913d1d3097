package app.video;

import java.io.Serializable;

/** The YouTube video a player screen is opened for. */
public final class VideoExtra implements Serializable {
    public final String videoId;

    public VideoExtra(String videoId) {
        this.videoId = videoId;
    }
}
