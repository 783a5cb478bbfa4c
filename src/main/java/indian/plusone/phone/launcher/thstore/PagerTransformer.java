/*
 * Shrinks and fades each ViewPager page by up to 15% as it moves away from the centre, leaving the
 * current page at full size.
 */
package indian.plusone.phone.launcher.thstore;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Makes the pages beside the current one smaller and fainter as they slide.
 */
public class PagerTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at one page, so position 0.5 gives 0.925, and any page one width
        // or more away stays at 0.85.
        float scale = 1 - 0.15f * Math.min(1, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(scale);
    }
}
