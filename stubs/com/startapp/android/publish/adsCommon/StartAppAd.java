// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
// showAd reports at once that no ad was displayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        // Always reports failure at once; the real one tries to display.
        listener.adNotDisplayed(new Ad());
    }
}
