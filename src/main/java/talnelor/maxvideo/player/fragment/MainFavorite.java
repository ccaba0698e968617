package talnelor.maxvideo.player.fragment;

import talnelor.maxvideo.player.MoveToOtherPlaylistActivity;
import talnelor.maxvideo.player.db.MyProvider;

/**
 * Favorite: the videos that are in any playlist; a long press moves one to another playlist.
 */
public class MainFavorite extends MediaByCategory {
    public MainFavorite() {
        // The provider replaces any selection this page sets.
        uri = MyProvider.FAVORITE_URI;
        longPressActivity = MoveToOtherPlaylistActivity.class;
    }
}
