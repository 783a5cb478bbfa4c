// Stand-in for the StartApp ad SDK's splash settings, which no registry here serves.
package com.startapp.sdk.ads.splash;

public class SplashConfig {
    /**
     * Only USER_DEFINED exists here; the SDK's Theme also lists its built-in colour themes.
     */
    public enum Theme { USER_DEFINED }

    public enum MinSplashTime {
        REGULAR(3000);

        private final long millis;

        MinSplashTime(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }
    }

    private Theme theme;
    private int customScreen;
    private MinSplashTime minSplashTime = MinSplashTime.REGULAR;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public Theme getTheme() {
        return theme;
    }

    public SplashConfig setCustomScreen(int layout) {
        customScreen = layout;
        return this;
    }

    public int getCustomScreen() {
        return customScreen;
    }

    public SplashConfig setMinSplashTime(MinSplashTime minSplashTime) {
        this.minSplashTime = minSplashTime;
        return this;
    }

    public MinSplashTime getMinSplashTime() {
        return minSplashTime;
    }
}
