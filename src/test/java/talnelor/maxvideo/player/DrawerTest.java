/*
 * Robolectric tests of the drawer's rows, back handling and the settings flags. Each test builds
 * activities through setup so that they reach the resumed state. The main looper is idled after
 * each action so that fragment transactions and posted work have run before the asserts.
 */
package talnelor.maxvideo.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import talnelor.maxvideo.player.app.SettingsActivity;
import talnelor.maxvideo.player.fragment.MainCategories;
import talnelor.maxvideo.player.fragment.MainFavorite;
import talnelor.maxvideo.player.fragment.MainLastView;
import talnelor.maxvideo.player.fragment.MainSearch;
import talnelor.maxvideo.player.fragment.MainVideos;
import talnelor.maxvideo.player.model.Constant;
import talnelor.maxvideo.player.model.Track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {
    /**
     * Mirrors the drawer's rows. PAGES names the fragment expected in R.id.container after each
     * tap; Settings, at index 5, leaves the Search page from the tap before it in place.
     */
    private static final String[] LABELS = {"All Video", "Folder", "Last Watched", "Favorite", "Search", "Settings"};
    private static final Class<?>[] PAGES = {MainVideos.class, MainCategories.class, MainLastView.class,
            MainFavorite.class, MainSearch.class, MainSearch.class};

    @Test
    public void rowsOpenTheirPagesAndSettings() throws Exception {
        MainActivity_Zion activity = Robolectric.buildActivity(MainActivity_Zion.class).setup().get();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.fragment_drawer);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        assertEquals(LABELS.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < LABELS.length; i++) {
            // findViewHolderForAdapterPosition returns a holder only for rows that are laid out,
            // so all six rows must fit on the test screen.
            TextView row = (TextView) rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(LABELS[i], row.getText().toString());
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(PAGES[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            // Every tapped position is stored, 5 for Settings included.
            assertEquals(i, PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constant.PREF_LAST_OPEN_PAGE, -1));
            // Only the five pages set the toolbar title, so the Settings row is not checked here.
            if (i < 5) {
                assertEquals(LABELS[i], toolbar.getTitle().toString());
            }
        }
        // No page tap starts an activity, so the one started intent comes from the Settings tap.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity_Zion activity = Robolectric.buildActivity(MainActivity_Zion.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
        // Passing false opens the drawer without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // the close animation's last frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // computeScroll moves the drawer's settling scroll to its end position, and idle then runs
        // what that step posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A back press that only closed the drawer must leave the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsApplyToScreensCreatedAfterwards() {
        // These flags are static and outlive a single test, so they are reset first; the two
        // clicks below then turn both of them on.
        BaseActivity_Zion.isPortraitMode = false;
        BaseActivity_Zion.isSleepMode = false;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The content view holds the LinearLayout passed to setContentView, and its children are
        // the portrait switch and then the keep-screen-on switch.
        ViewGroup switches = (ViewGroup) settings.findViewById(android.R.id.content);
        ((ViewGroup) switches.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) switches.getChildAt(0)).getChildAt(1).performClick();

        MainActivity_Zion main = Robolectric.buildActivity(MainActivity_Zion.class).setup().get();
        // The flag is checked on a main activity created after the switches changed.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The folder screen gets a folder Track, shaped the way MainCategories sends one.
        Intent folder = new Intent().putExtra("EXTRA_TRACK", new Track(1, "Movies", null, null));
        CategoryActivity_Zion screen = Robolectric.buildActivity(CategoryActivity_Zion.class, folder).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }
}
