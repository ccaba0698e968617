/*
 * Robolectric tests of the scan and of the pages' lists on emulated storage. setUp creates two
 * videos in two folders and one text file, builds the main activity, and scans once. Each test
 * therefore starts with a.3gp and b.mp4 stored.
 */
package talnelor.maxvideo.player;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import talnelor.maxvideo.player.db.MyProvider;
import talnelor.maxvideo.player.fragment.MainSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTest {
    private File b;
    private MainActivity_Zion activity;

    @Before
    public void setUp() throws Exception {
        // b is kept to compare against the URI of the played video.
        b = storageFile("Movies/b.mp4");
        storageFile("DCIM/Camera/a.3gp");
        storageFile("Movies/notes.txt");
        activity = Robolectric.buildActivity(MainActivity_Zion.class).setup().get();
        scan();
    }


    @Test
    public void scanStoresEachVideoOnceAndSkipsOtherFiles() throws Exception {
        // The second scan adds nothing, because the path is unique, and the text file is never
        // stored, so the count stays at 2.
        scan();
        Cursor tracks = activity.getContentResolver().query(MyProvider.TRACK_URI, null, null, null, "name");
        assertEquals(2, tracks.getCount());
        // Sorted by name, the last row is b.mp4, whose stored type is video/mp4.
        tracks.moveToLast();
        assertEquals("video/mp4", tracks.getString(tracks.getColumnIndex("type")));
        tracks.close();
    }

    @Test
    public void tapPlaysTheVideoAndPutsItFirstOnLastWatched() throws Exception {
        ListView videos = page(activity, 0);
        assertRows(videos, "a.3gp", "b.mp4");
        videos.performItemClick(null, 0, videos.getItemIdAtPosition(0));
        // The pause gives the two taps different millisecond stamps; b.mp4, tapped later, should
        // then lead Last Watched.
        Thread.sleep(5);
        videos.performItemClick(null, 1, videos.getItemIdAtPosition(1));

        // The intent checked here is the one from the second tap, on b.mp4.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(b), play.getData());
        assertEquals("video/mp4", play.getType());
        // Last Watched sorts by last_view descending, so the later tap comes first.
        assertRows(page(activity, 2), "b.mp4", "a.3gp");
    }

    @Test
    public void folderTapOpensTheFolderScreenWithOnlyItsVideos() throws Exception {
        ListView folders = page(activity, 1);
        // Folders are sorted by name: Camera comes from DCIM/Camera, and Movies holds b.mp4 and
        // the unstored text file.
        assertRows(folders, "Camera", "Movies");
        // Row 1 is Movies, and its item id is that folder's id.
        folders.performItemClick(null, 1, folders.getItemIdAtPosition(1));

        Intent open = shadowOf(activity).getNextStartedActivity();
        CategoryActivity_Zion folder = Robolectric.buildActivity(CategoryActivity_Zion.class, open).setup().get();
        assertEquals("Movies", ((TextView) folder.findViewById(R.id.title)).getText().toString());
        // The folder screen's list holds only the videos whose folder_id matches, which here is
        // b.mp4 alone.
        assertRows((ListView) folder.findViewById(android.R.id.list), "b.mp4");
        // Tapping the title image is expected to finish the folder screen.
        folder.findViewById(R.id.titleImage).performClick();
        assertEquals(true, folder.isFinishing());
    }

    @Test
    public void searchListsNamesHoldingTheTextAndNoneForAnEmptyField() throws Exception {
        ListView results = page(activity, 4);
        MainSearch search = (MainSearch) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        EditText field = (EditText) ((android.view.ViewGroup) search.getView()).getChildAt(0);
        // The mixed-case "B.m" still matches b.mp4, because LIKE ignores ASCII case, while a.3gp
        // does not contain "b.m".
        field.setText("B.m");
        assertRows(results, "b.mp4");
        // With an empty field, ? <> '' is false for every row, so the list empties.
        field.setText("");
        assertRows(results);
    }
}
