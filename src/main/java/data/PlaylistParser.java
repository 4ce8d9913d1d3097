package data;

import util.result.Lazy;

/** Parser of the playlists endpoints' answers; the callbacks fetch the shared instance. */
public final class PlaylistParser {
    public static final Lazy instance = new Lazy(PlaylistParser::new);
}
