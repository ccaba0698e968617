// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
