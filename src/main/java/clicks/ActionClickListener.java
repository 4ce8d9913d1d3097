package clicks;

import android.view.View;
import app.audio.NextAudio;
import com.sylafen.mypo.view.home.HomeView;

/**
 * Taps on the home "next audio" banner: the banner (0) and its titles (1, 2) open the audio; the
 * play button (3) opens it playing. A locked audio only shows the locked notice.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final HomeView view;
    private final NextAudio audio;
    private final int kind;

    public ActionClickListener(HomeView view, NextAudio audio, int kind) {
        this.view = view;
        this.audio = audio;
        this.kind = kind;
    }

    public ActionClickListener(NextAudio audio, HomeView view, int kind) {
        this(view, audio, kind);
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 3 && audio.unLocked) {
            view.openAudioWithProgress(audio, true, false);
        } else {
            view.openAudio(audio, null);
        }
    }
}
