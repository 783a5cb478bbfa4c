/*
 * Supplies the base theme screen with the app id it passes to StartAppSDK.init.
 */
package com.dalmelor.launcher.cute.puppy.theme;

import indian.plusone.phone.launcher.thstore.BaseThemeActivity;

public class MainActivity extends BaseThemeActivity {
    @Override
    protected String getStartappId() {
        return "YOUR_STARTAPP_APP_ID";
    }
}
