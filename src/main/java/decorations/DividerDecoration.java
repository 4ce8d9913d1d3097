package decorations;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration of the app's plain lists (playlists, FAQ, about). The rows draw their own divider
 * lines, so it adds no offsets and draws nothing over them.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
}
