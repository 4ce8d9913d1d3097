// Compile-only: a Glide internal passed to the copied loader (ArrayPool or ThumbnailQuery, guessed).
package app.source;

public class MediaSource {
}
