/*
 * The button's kind indexes TYPES to pick the ritual type. RitualLookup then searches the rituals
 * list for audio of that type, and HomeView opens it with the same type string.
 */
package app.listeners;

import android.view.View;
import app.audio.CourseAudio;
import app.audio.RitualLookup;
import com.sylafen.mypo.view.home.HomeView;
import java.util.ArrayList;

/** A home ritual (0 morning, 1 night, 2 center): opens the ritual's audio of that type. */
public final class RitualClickListener implements View.OnClickListener {
    private static final String[] TYPES = {"morning", "night", "center"};
    private final HomeView view;
    private final ArrayList rituals;
    private final int kind;

    public RitualClickListener(HomeView view, ArrayList rituals, int kind) {
        this.view = view;
        this.rituals = rituals;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        // kind must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException on click.
        String type = TYPES[kind];
        CourseAudio audio = RitualLookup.findAudioByType(type, rituals);
        // When no audio of that type is found, the click does nothing.
        if (audio != null) {
            view.openAudio(audio, type);
        }
    }
}
