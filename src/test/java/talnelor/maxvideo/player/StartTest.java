/*
 * Checks that a launch shows videos from several storage folders on the all-videos page.
 */
package talnelor.maxvideo.player;

import android.support.v4.app.ListFragment;

import org.junit.Test;

import talnelor.maxvideo.player.fragment.MainVideos;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherEntryShowsTheVideosOnStorageOnTheAllVideoPage() throws Exception {
        storageFile("Movies/b.mp4");
        storageFile("DCIM/a.mp4");
        MainActivity_Zion activity = launch();
        scan();

        ListFragment page = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof MainVideos);
        // a.mp4 comes first though it was created second, so rows do not follow creation order.
        assertRows(page.getListView(), "a.mp4", "b.mp4");
        assertTrue("the page has room beside the empty banner slot", page.getListView().getHeight() > 0);
    }
}
