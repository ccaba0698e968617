package talnelor.maxvideo.player;

/**
 * Position is the adapter position of the clicked drawer row.
 */
public interface NavigationDrawerCallbacks {
    /**
     * Called when an item in the navigation drawer is selected.
     */
    void onNavigationDrawerItemSelected(int position);
}
