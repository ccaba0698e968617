/*
 * Builds the drawer's six-page list as a RecyclerView fed by a NavigationDrawerAdapter, with this
 * fragment as the adapter's tap callback. setup must run before any tap, because closeDrawer and
 * isDrawerOpen both use the layout and container view it stores. A tap flows from the adapter into
 * onNavigationDrawerItemSelected, which marks the row, closes the drawer and hands the same
 * position to the hosting activity.
 */
package talnelor.maxvideo.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of pages. A tapped row is highlighted, the drawer closes and the position
 * goes on to the activity, which must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    /**
     * LABELS and ICONS are paired by index, so they must keep the same length and order; the
     * position handed on is an index into them, so 4 means Search.
     */
    private static final String[] LABELS = {"All Video", "Folder", "Last Watched", "Favorite", "Search", "Settings"};
    private static final int[] ICONS = {R.drawable.ic_all_video, R.drawable.ic_folder, R.drawable.ic_last_watched,
            R.drawable.ic_favorite, R.drawable.ic_search, R.drawable.ic_settings};

    private NavigationDrawerAdapter zioAdapter;
    private DrawerLayout zioDrawerLayout;
    private View zioFragmentContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<NavigationItem> items = new ArrayList<NavigationItem>();
        for (int i = 0; i < LABELS.length; i++) {
            items.add(new NavigationItem(LABELS[i], getResources().getDrawable(ICONS[i])));
        }
        zioAdapter = new NavigationDrawerAdapter(items);
        zioAdapter.setNavigationDrawerCallbacks(this);

        // The list is built in code with no layout file, so this RecyclerView itself becomes the
        // fragment's view.
        RecyclerView drawerList = new RecyclerView(getActivity());
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.setBackgroundColor(Color.WHITE);
        drawerList.setAdapter(zioAdapter);
        return drawerList;
    }

    /**
     * Joins the drawer to its layout and puts the drawer toggle on the toolbar.
     */
    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // This container view is what closeDrawer and isDrawerOpen pass to the layout, so
        // fragmentId must name the drawer view that holds this fragment inside drawerLayout.
        zioFragmentContainerView = getActivity().findViewById(fragmentId);
        zioDrawerLayout = drawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle's icon to match whether the drawer is open or closed right
        // now.
        toggle.syncState();
    }

    public void closeDrawer() {
        zioDrawerLayout.closeDrawer(zioFragmentContainerView);
    }

    public boolean isDrawerOpen() {
        return zioDrawerLayout.isDrawerOpen(zioFragmentContainerView);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // The row is highlighted and the drawer closed before the activity is told; the cast
        // throws ClassCastException if the activity does not implement NavigationDrawerCallbacks.
        zioAdapter.selectPosition(position);
        closeDrawer();
        ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
    }
}
