/*
 * Base activity that applies process-wide display settings, read from static flags, when it is
 * created. It locks portrait orientation when isPortraitMode is set, resizes the window for the
 * soft keyboard, keeps the screen on when isSleepMode is set, and hides the framework action bar.
 * Subclasses swap fragments through changePage.
 */
package talnelor.maxvideo.player;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

public class BaseActivity_Zion extends FragmentActivity {
    /**
     * Static volatile flags shared by all instances; onCreate reads them only at creation, so a
     * change affects only activities created afterwards.
     */
    public static volatile boolean isPortraitMode = false;
    public static volatile boolean isSleepMode = false;
    public static volatile int sLayout = 0;
    public static volatile int sSortOrder;

    public static volatile boolean isBuiltInVideoViewer;
    public static volatile boolean isSwitchNextVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPortraitMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (isSleepMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    protected void changePage(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // A null fragment is ignored; replace removes any fragment already in R.id.container.
            fm.beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

}
