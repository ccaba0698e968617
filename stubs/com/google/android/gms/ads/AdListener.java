// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
