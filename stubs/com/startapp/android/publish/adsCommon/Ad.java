// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
