/*
 * Main screen with a navigation drawer that switches between the video, folder, last-watched,
 * favorite and search fragments, and opens settings. It saves the chosen drawer position in global
 * preferences. Several entries first show an AdMob interstitial when one is loaded: pageAfterAd
 * records the destination, and the interstitial's onAdClosed listener opens it and loads the next
 * ad. The favorite entry goes through a StartApp ad instead, and that ad's hide or not-displayed
 * callback opens the page. onCreate initializes StartApp, starts SetupService, shows the video
 * list and wires up the drawer and the ads.
 */
package talnelor.maxvideo.player;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import talnelor.maxvideo.player.app.SettingsActivity;
import talnelor.maxvideo.player.fragment.MainCategories;
import talnelor.maxvideo.player.fragment.MainFavorite;
import talnelor.maxvideo.player.fragment.MainLastView;
import talnelor.maxvideo.player.fragment.MainSearch;
import talnelor.maxvideo.player.fragment.MainVideos;
import talnelor.maxvideo.player.model.Constant;
import talnelor.maxvideo.player.service.SetupService;
import talnelor.maxvideo.player.utils.MyUtils;

public class MainActivity_Zion extends AppCompatActivity implements NavigationDrawerCallbacks {

    public static volatile boolean isPortraitMode = false;
    /**
     * Read once in onCreate to keep the screen on; this flag is separate from
     * BaseActivity_Zion.isSleepMode.
     */
    public static volatile boolean zioisSleepMode = false;
    private Toolbar nToolbar;
    /**
     * Last fragment chosen; onNavigationDrawerItemSelected ends by passing it to changePage, so
     * when a branch only shows an ad, the earlier fragment is passed again.
     */
    Fragment frag = null;
    private InterstitialAd mInterstitialAd;
    private NavigationDrawerFragment zioNavigationDrawerFragment;
    private int zioCurrentPageId;
    /**
     * Destination to open when the interstitial closes: 1 for videos, 2 for folders, 4 for search
     * and 5 for settings; any other value opens nothing.
     */
    int pageAfterAd;

    private StartAppAd startAppAd = new StartAppAd(this);
    private boolean isExitFirst = true;
    private Handler mHandler = new Handler();

    /**
     * Called after each close so that isLoaded() can become true again for the next drawer
     * selection.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes StartApp with the app id from ZionTech_Const before any drawer selection can
        // call startAppAd.showAd.
        StartAppSDK.init(this, ZionTech_Const.StartApp_id, true);


        setContentView(R.layout.activity_main_topdrawer_mm);

        // Created even when AdMob is inactive so the isLoaded() checks work; no ad is requested in
        // that case, so isLoaded() stays false and every entry opens its page directly.
        mInterstitialAd = new InterstitialAd(this);

        startService(new Intent(this, SetupService.class));

        nToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);

        setSupportActionBar(nToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The app starts on the video list, which is drawer position 0.
        zioCurrentPageId = 0;
        frag = new MainVideos();
        nToolbar.setTitle("All Video");
        changePage(frag);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (zioisSleepMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }

        // The drawer fragment is looked up through the framework FragmentManager, whereas
        // changePage puts content fragments in through the support manager.
        zioNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.fragment_drawer);

        zioNavigationDrawerFragment.setup(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), nToolbar);

        zioNavigationDrawerFragment.closeDrawer();

        if (ZionTech_Const.isActive_adMob) {
            // Any exception while building the banner or the interstitial is swallowed, and the
            // screen continues without those ads.
            try {

                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner));

                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);

                mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Open the page that was selected before the interstitial was shown
                        if (pageAfterAd == 4) {
                            frag = new MainSearch();
                            nToolbar.setTitle("Search");
                            changePage(frag);

                            requestNewInterstitial();

                        }
                        if (pageAfterAd == 5) {
                            startActivity(new Intent(MainActivity_Zion.this, SettingsActivity.class));
                            requestNewInterstitial();
                        }
                        if (pageAfterAd == 1) {
                            frag = new MainVideos();
                            nToolbar.setTitle("All Video");
                            changePage(frag);
                            requestNewInterstitial();

                        }
                        if (pageAfterAd == 2) {
                            frag = new MainCategories();
                            nToolbar.setTitle("Folder");
                            changePage(frag);
                            requestNewInterstitial();
                        }

                        // Reached for every pageAfterAd value, including values with no matching
                        // branch, so a new interstitial is requested after every close.
                        requestNewInterstitial();
                    }
                });

                // First interstitial load; whether it has finished decides if the first drawer
                // selection shows an ad.
                requestNewInterstitial();
            } catch (Exception e) {

            }

        }

    }

    /**
     * Positions 0, 1, 4 and 5 show a loaded interstitial and leave their page to onAdClosed; when
     * no ad is loaded they open the page at once. For example, selecting 1 with an ad loaded sets
     * pageAfterAd to 2 and shows the ad, and closing the ad opens MainCategories titled Folder.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {

        if (position == 0) {
            zioCurrentPageId = position;
            pageAfterAd = 1;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else {
                frag = new MainVideos();
                nToolbar.setTitle("All Video");
            }
        } else if (position == 1) {
            pageAfterAd = 2;
            zioCurrentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                frag = new MainCategories();
                nToolbar.setTitle("Folder");
            }
        } else if (position == 2) {
            zioCurrentPageId = position;
            frag = new MainLastView();
            nToolbar.setTitle("Last Watched");

        } else if (position == 3) {
            zioCurrentPageId = position;
            // The Favorite page opens in adHidden, or at once when the StartApp ad is not
            // displayed.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    frag = new MainFavorite();
                    nToolbar.setTitle("Favorite");
                    changePage(frag);
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    adHidden(ad);
                }
            });

        } else if (position == 4) {
            pageAfterAd = 4;
            zioCurrentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                frag = new MainSearch();
                nToolbar.setTitle("Search");
            }
        } else if (position == 5) {
            pageAfterAd = 5;
            zioCurrentPageId = position;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Settings is a separate activity, so frag keeps the current page, which
                // changePage then replaces with itself.
                startActivity(new Intent(this, SettingsActivity.class));
            }
        }

        // Stores the drawer position even when the page opens only after an ad; for position 3 it
        // stores 3 before the StartApp ad finishes.
        MyUtils.putGlobalPrefInt(this, Constant.PREF_LAST_OPEN_PAGE, zioCurrentPageId);

        Log.i("onClick ", "menu");

        // When an ad is shown, or for position 5, frag still holds the earlier page here; the new
        // page arrives later from onAdClosed or adHidden.
        changePage(frag);
    }

    protected void changePage(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.container, fragment).commit();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity handles back in the normal way only when
        // the drawer is already closed.
        if (zioNavigationDrawerFragment.isDrawerOpen())
            zioNavigationDrawerFragment.closeDrawer();
        else
            super.onBackPressed();
    }

}
