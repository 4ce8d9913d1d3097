package contract;

/** The playlist detail screen, as its list adapter sees it. */
public interface PlaylistDetailContract {
}
