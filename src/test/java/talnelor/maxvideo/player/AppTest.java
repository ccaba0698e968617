package talnelor.maxvideo.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import talnelor.maxvideo.player.service.SetupService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tests: files on the emulated storage, the scan as the device runs it, and waiting
 * for the lists that load in the background.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static File storageFile(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parents are made first, because createNewFile does not make them. The file is left
        // empty.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Starts the activity of the manifest's launcher entry, as the launcher does. */
    static MainActivity_Zion launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talnelor.maxvideo.player");
        // The class comes from the manifest, so the cast fails if the launcher entry is not
        // MainActivity_Zion.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity_Zion) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Opens a page as the drawer does, and returns its list. */
    static ListView page(MainActivity_Zion activity, int position) {
        activity.onNavigationDrawerItemSelected(position);
        // Runs the fragment transaction the selection posted, so the container holds the new page.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getListView();
    }

    /** Runs the SetupService and waits until it has stopped itself. */
    static void scan() throws Exception {
        // Flags 0 and start id 1. The service stops itself once the walk is done.
        ServiceController<SetupService> service = Robolectric.buildService(SetupService.class).create().startCommand(0, 1);
        waitFor(true, () -> shadowOf(service.get()).isStoppedBySelf());
    }

    /** Runs the main looper until the value is as expected, while loaders work in the background. */
    static <T> void waitFor(T expected, Callable<T> value) throws Exception {
        // Up to 1000 rounds of 10 ms, about 10 s, before the final assert reports the last value.
        for (int i = 0; i < 1000 && !expected.equals(value.call()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, value.call());
    }

    /** The texts of the list's rows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built with no recycled view and must be TextViews, as simple_list_item_1
            // gives.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Waits until the list shows these rows. */
    static void assertRows(ListView list, String... expected) throws Exception {
        waitFor(Arrays.asList(expected), () -> rows(list));
    }
}
