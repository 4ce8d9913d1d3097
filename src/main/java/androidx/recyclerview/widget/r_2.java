package androidx.recyclerview.widget;

/** In the two-column card grid, the first headerItems items (the list's header) take both columns. */
public final class r_2 extends GridLayoutManager.SpanSizeLookup {
    private final int headerItems;

    public r_2(int headerItems) {
        this.headerItems = headerItems;
    }

    @Override
    public int getSpanSize(int position) {
        return position < headerItems ? 2 : 1;
    }
}
