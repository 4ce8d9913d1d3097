package contract;

/** The playlists list screen, as its presenter's callbacks see it. */
public interface PlayListsViewContract {
}
