// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads and opens no
// connection. The splash shows the app's own custom screen for the minimum splash time.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        if (savedInstanceState != null || config.getTheme() != SplashConfig.Theme.USER_DEFINED) {
            return;
        }
        // Added to the decor view, so it stays over the content that the activity sets afterwards
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final View splash = LayoutInflater.from(activity).inflate(config.getCustomScreen(), decor, false);
        decor.addView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(splash);
            }
        }, config.getMinSplashTime().getMillis());
    }

    /**
     * Does nothing here; the SDK's version can show an ad when back is pressed.
     */
    public static void onBackPressed(Activity activity) {
    }
}
