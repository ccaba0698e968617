// Stand-in for the ad service, which is not rebuilt here (see README): it has no ad to serve.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Ignores the device id; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
