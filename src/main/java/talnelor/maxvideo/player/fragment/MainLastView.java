package talnelor.maxvideo.player.fragment;

/**
 * Last Watched: the videos played, most recent first.
 */
public class MainLastView extends MediaByCategory {
    public MainLastView() {
        // last_view stays 0 until the first play, so unwatched videos are left out.
        selection = "last_view > 0";
        sortOrder = "last_view DESC";
    }
}
