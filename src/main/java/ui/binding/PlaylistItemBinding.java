package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Groups the button, title, subtitle and input views of one playlist row so callers reach them
 * directly.
 */
public final class PlaylistItemBinding {
    public final Button button;
    public final TextView title;
    public final TextView subtitle;
    public final EditText input;
    
    public PlaylistItemBinding(Button button, TextView title, TextView subtitle, RelativeLayout layout, EditText input){
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.input = input;
    }
}
