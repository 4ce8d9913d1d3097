// Compile-only: a Glide internal passed to the copied loader (ThumbnailQuery, guessed).
package app.media;

public class ThumbnailQuery {
}
