package app.course.layout;

import androidx.recyclerview.widget.GridLayoutManager;

/** In the two-column card grid, the first headerItems items (the list's header) take both columns. */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final int headerItems;

    public HeaderSpanSizeLookup(int headerItems) {
        this.headerItems = headerItems;
    }

    @Override
    public int getSpanSize(int position) {
        return position < headerItems ? 2 : 1;
    }
}
