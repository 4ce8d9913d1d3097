package videos;

import android.view.View;

import app.course.layout.BaseActivity;
import app.transition.ActivityTransitions;
import app.video.VideoExtra;

/** Opens the player on a video link of a screen; the caller's title and kind do not change what is played. */
public final class VideoClickListener implements View.OnClickListener {
    public final BaseActivity view;
    public final String video;

    public VideoClickListener(BaseActivity view, String title, String video, int kind) {
        this.view = view;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        view.openVideoPlayer(new VideoExtra(ActivityTransitions.getVideoId(video)));
    }
}
