package videos;

import android.view.View;

import app.course.layout.BaseActivity;
import app.transition.ActivityTransitions;
import app.video.VideoExtra;

/** Opens the player on a video link of a screen; the title names what is played. */
public final class VideoClickListener implements View.OnClickListener {
    public final BaseActivity view;
    public final String title;
    public final String video;
    public final int kind;

    public VideoClickListener(BaseActivity view, String title, String video, int kind) {
        this.view = view;
        this.title = title;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        view.openVideoPlayer(new VideoExtra(ActivityTransitions.getVideoId(video)));
    }
}
