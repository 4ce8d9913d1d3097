// Compile-only: android-youtube-player YouTubePlayerMenu (custom-ui).
package menu;

import android.content.Context;

import java.util.List;

/**
 * Abstract; keeps a Context and a raw list of items in public fields.
 */
public abstract class PlayerMenu {
    public Context context;
    public List items;
}
