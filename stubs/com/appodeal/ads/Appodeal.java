/*
 * Stands in for the Appodeal ads SDK, which is not rebuilt here. There is no ad network, so no ad
 * is ever loaded and show shows nothing.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int MREC = 256;

    /**
     * Fixed false; the real SDK reports loaded ads.
     */
    public static boolean isLoaded(int adType) {
        return false;
    }

    public static boolean show(Activity activity, int adType) {
        return false;
    }
}
