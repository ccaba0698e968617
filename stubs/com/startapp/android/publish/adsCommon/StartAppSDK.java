// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
