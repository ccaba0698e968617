/*
 * Drives the playlist screens through Robolectric. The first test checks that the name-entry
 * screen refuses an empty name and returns a typed one as EXTRA_ALBUM_TITLE. The second
 * long-presses a video to reach the playlist screens, then creates, picks and moves between
 * playlists. The helpers work as a chain: longPress catches the screen the long-press starts,
 * newPlaylist feeds back a name the way the name-entry screen would, and waitForToast polls the
 * latest toast. Each step in the second test depends on the database state left by the steps
 * before it.
 */
package talnelor.maxvideo.player;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import talnelor.maxvideo.player.db.MySql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PlaylistTest extends AppTest {

    @Test
    public void makePlaylistReturnsTheTypedNameAndRefusesAnEmptyOne() {
        MakePlaylistActivity make = Robolectric.buildActivity(MakePlaylistActivity.class).setup().get();
        // With the field still empty, create must only toast, so the screen must not be finishing.
        make.findViewById(R.id.create).performClick();
        assertEquals(make.getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());
        assertFalse(make.isFinishing());

        ((EditText) make.findViewById(R.id.playlist)).setText("Trips");
        make.findViewById(R.id.create).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(make).getResultCode());
        // newPlaylist below feeds back this same extra key.
        assertEquals("Trips", shadowOf(make).getResultIntent().getStringExtra("EXTRA_ALBUM_TITLE"));
    }


    /** Long-presses the first row of the list, and starts the screen that it asks for. */
    private static <T extends Activity> T longPress(MainActivity_Zion activity, ListView list, Class<T> screen) {
        // The listener gets a null view, so it must work from the position and item id alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, list.getItemIdAtPosition(0));
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees a
        // new start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, such as which row was pressed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void newPlaylist(Activity screen, String name) {
        screen.findViewById(R.id.newButton).performClick();
        // Delivers RESULT_OK and the name to the screen's onActivityResult, as if the started name
        // screen had finished.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_ALBUM_TITLE", name));
    }

    private static void waitForToast(String text) throws Exception {
        waitFor(text, ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void addToPlaylistsThenMoveToAnother() throws Exception {
        storageFile("Movies/a.mp4");
        MainActivity_Zion activity = Robolectric.buildActivity(MainActivity_Zion.class).setup().get();
        scan();
        ListView videos = page(activity, 0);
        assertRows(videos, "a.mp4");

        MoveToPlaylistActivity add = longPress(activity, videos, MoveToPlaylistActivity.class);
        newPlaylist(add, "Trips");
        ListView playlists = (ListView) add.findViewById(R.id.grid);
        assertRows(playlists, "Trips");
        // A second "Trips" must be refused, so playlist names stay unique.
        newPlaylist(add, "Trips");
        waitForToast(add.getString(R.string.playlist_created_fail));
        playlists.performItemClick(null, 0, 0);
        waitForToast("a.mp4 " + add.getString(R.string.added_in_favorite));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        add = longPress(activity, videos, MoveToPlaylistActivity.class);
        playlists = (ListView) add.findViewById(R.id.grid);
        assertRows(playlists, "Trips");
        // a.mp4 is already in Trips, so this add is refused.
        playlists.performItemClick(null, 0, 0);
        waitForToast("a.mp4 " + add.getString(R.string.cannot_add_into_favorite));
        add = longPress(activity, videos, MoveToPlaylistActivity.class);
        // ok on a fresh screen reports an add with the same toast text as picking Trips did.
        add.findViewById(R.id.ok).performClick();
        waitForToast("a.mp4 " + add.getString(R.string.added_in_favorite));

        ListView favorites = page(activity, 3);
        assertRows(favorites, "a.mp4");
        MoveToOtherPlaylistActivity move = longPress(activity, favorites, MoveToOtherPlaylistActivity.class);
        newPlaylist(move, "Later");
        ListView others = (ListView) move.findViewById(R.id.grid);
        // Rows follow creation order, so row 1 clicked below is Later.
        assertRows(others, "Trips", "Later");
        others.performItemClick(null, 1, 0);
        waitForToast("a.mp4 " + move.getString(R.string.moved_to_playlist) + " Later");
        Cursor memberships = MySql.getDatabase(move).rawQuery("SELECT playlist_name FROM playlist_track", null);
        memberships.moveToFirst();
        // One row naming Later shows the move dropped the Trips membership instead of copying it.
        assertEquals(1, memberships.getCount());
        assertEquals("Later", memberships.getString(0));
        memberships.close();
        assertRows(favorites, "a.mp4");
    }
}
