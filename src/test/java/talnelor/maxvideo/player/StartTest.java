package talnelor.maxvideo.player;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import talnelor.maxvideo.player.fragment.MainVideos;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsTheAllVideoPageWithTheVideosOnStorage() throws Exception {
        storageFile("Movies/b.mp4");
        storageFile("DCIM/a.mp4");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talnelor.maxvideo.player");
        MainActivity_Zion activity = Robolectric.buildActivity(MainActivity_Zion.class, launch).setup().get();
        scan();

        ListFragment page = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof MainVideos);
        assertRows(page.getListView(), "a.mp4", "b.mp4");
    }
}
