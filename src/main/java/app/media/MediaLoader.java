package app.media;

import android.content.ContentResolver;

import app.source.MediaSource;

import java.util.List;

public final class MediaLoader {
    public final MediaConfig config;
    public final MediaSource source;
    public final ContentResolver contentResolver;
    public final List items;

    public MediaLoader(List items, MediaConfig config, MediaSource source, ContentResolver contentResolver) {
        this.config = config;
        this.source = source;
        this.contentResolver = contentResolver;
        // The list reference is stored as given, so the caller's later changes to it show through
        // here.
        this.items = items;
    }
}
