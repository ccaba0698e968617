package talnelor.maxvideo.player;

import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: copies the files of the folder named by -Dvideos into the emulated storage,
 * launches the app as the launcher does, runs the SetupService it started, and prints what the
 * screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // listFiles gives null when the folder is missing, which throws here.
        for (File file : new File(System.getProperty("videos", ".")).listFiles()) {
            if (file.isFile()) {
                // REPLACE_EXISTING overwrites a file already at the target instead of throwing.
                Files.copy(file.toPath(), storageFile("Movies/" + file.getName()).toPath(), REPLACE_EXISTING);
            }
        }
        MainActivity_Zion activity = launch();
        scan();
        // 100 rounds of 10 ms give both the looper and background threads about a second.
        for (int i = 0; i < 100; i++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
        // Assumes the container holds a ListFragment; any other fragment throws
        // ClassCastException.
        ListView list = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getListView();
        for (String row : rows(list)) {
            System.out.println("Row: " + row);
        }
    }
}
