// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads and opens no
// connection.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Ignores appId and returnAds, which the SDK's init uses to set up ads.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
