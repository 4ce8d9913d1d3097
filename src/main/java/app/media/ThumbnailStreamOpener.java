/*
 * Holds what opening a thumbnail stream needs: the parsers, a ThumbnailQuery, Glide's byte array
 * pool and a content resolver, each stored unchecked in a public final field.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ThumbnailStreamOpener {
    public final ThumbnailQuery query;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;
    public final List parsers;

    /**
     * The parsers argument comes first here, though it is the last field.
     */
    public ThumbnailStreamOpener(List parsers, ThumbnailQuery query, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.query = query;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
