/*
 * Robolectric tests, with native graphics, of the theme app's main screen. They are driven through
 * Start's helpers: launch starts the activity the launch intent names, run advances the main
 * looper in slices, loaded waits for Glide to show a bitmap, and splash finds the splash view in
 * the decor. They cover the splash, the auto-scrolling screenshot pager and its full-screen twin
 * kept on the same page, and the apply and back paths with and without the launcher installed.
 */
package com.dalmelor.launcher.cute.puppy.theme;

import static com.dalmelor.launcher.cute.puppy.theme.Start.launch;
import static com.dalmelor.launcher.cute.puppy.theme.Start.loaded;
import static com.dalmelor.launcher.cute.puppy.theme.Start.run;
import static com.dalmelor.launcher.cute.puppy.theme.Start.splash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import indian.plusone.phone.launcher.thstore.BaseThemeActivity;
import indian.plusone.phone.launcher.thstore.ThemeUtilitiesTest;
import indian.plusone.phone.launcher.thstore.widget.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * installLauncher installs this package, enabled, in Robolectric's package manager.
     */
    private static final String LAUNCHER = "indian.plusone.phone.launcher";

    @Test
    public void opensMainScreenFromLaunchIntent() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame).getVisibility());
        assertEquals("Apply", ((TextView) activity.findViewById(R.id.btn_apply)).getText().toString());
    }

    @Test
    public void splashShowsBlurredWallpaperOverGradientThenGoes() throws Exception {
        Activity activity = launch();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SplashView splash = splash(decor);
        GradientDrawable gradient = (GradientDrawable) splash.getBackground();
        assertEquals(GradientDrawable.Orientation.TL_BR, gradient.getOrientation());
        // Start and end colours are nudged up and down from the theme colour
        int theme = Color.red(activity.getColor(R.color.theme));
        // Only red is compared. The first colour must be 0..9 above the theme's red, and the
        // second 0..9 below it.
        int up = Color.red(gradient.getColors()[0]) - theme;
        int down = theme - Color.red(gradient.getColors()[1]);
        assertTrue(up >= 0 && up < 10 && down >= 0 && down < 10);
        // The blurred wallpaper must stay near rgb(126, 87, 194) at its corner and hold mixed
        // colours across its middle.
        assertBlurred(loaded((ImageView) splash.findViewById(R.id.blur_image)), Color.rgb(126, 87, 194));
        // After three seconds the splash must no longer be a child of the decor. The stub
        // showSplash removes it after REGULAR's 3000 ms.
        run(Duration.ofMillis(3000));
        assertNull(splash(decor));
    }

    @Test
    public void previewPagesScreenshotsInFrameAndScrollsBackAndForth() throws Exception {
        Activity activity = launch();
        // Half a second lets the first layout happen, so the pager is resized and Glide has
        // started loading.
        run(Duration.ofMillis(500));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.screen_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertBlurred(loaded((ImageView) activity.findViewById(R.id.blur_image)), Color.rgb(229, 57, 53));
        assertClose(Color.rgb(229, 57, 53), loaded((ImageView) pager.getChildAt(0)).getPixel(0, 0));
        // Fitted into the frame's screen after the first layout
        View frame = activity.findViewById(R.id.frame);
        // Sizes are truncated products: a frame 1000 wide gives a pager 970 wide, and a frame 1000
        // high gives one 848 high.
        assertEquals((int) (0.9703f * frame.getLayoutParams().width), pager.getLayoutParams().width);
        assertEquals((int) (0.84831f * frame.getLayoutParams().height), pager.getLayoutParams().height);
        // A child scaled below 1 shows that a page transformer ran on the pages off centre.
        boolean smaller = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            smaller |= pager.getChildAt(i).getScaleX() < 1;
        }
        assertTrue("the page beside the current one is made smaller", smaller);
        List<Integer> pages = new ArrayList<>();
        // Sampled every 2.5 s. The sequence 1, 2, 1, 0, 1 shows the scroll turning back at each
        // end instead of wrapping from 2 to 0.
        for (int tick = 0; tick < 5; tick++) {
            run(Duration.ofMillis(2500));
            pages.add(pager.getCurrentItem());
        }
        assertEquals(List.of(1, 2, 1, 0, 1), pages);
        // Once the screen is destroyed the auto-scroll ends
        new Instrumentation().callActivityOnDestroy(activity);
        run(Duration.ofMillis(5000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void screenWithoutScreenshotsOpensWithoutPreview() {
        // The override gives no screenshots: the pager must get no adapter, and the apply button
        // must still exist.
        NoScreens activity = Robolectric.buildActivity(NoScreens.class).setup().get();
        assertNull(((ViewPager) activity.findViewById(R.id.screen_pager)).getAdapter());
        assertNotNull(activity.findViewById(R.id.btn_apply));
    }

    public static class NoScreens extends MainActivity {
        @Override
        public List<String> getScreenShots() {
            return new ArrayList<>();
        }
    }

    @Test
    public void tapOpensAndClosesFullScreenPreviewInStep() throws Exception {
        Activity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.screen_pager);
        ViewPager full = (ViewPager) activity.findViewById(R.id.screen_pager_full);
        // 100 ms lets the pager create its children before one is clicked.
        run(Duration.ofMillis(100));
        pager.getChildAt(0).performClick();
        // 300 ms lets the switch to full screen finish before the visibilities are read.
        run(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frame).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shimmer_text).getVisibility());
        full.setCurrentItem(2);
        // Paging the full-screen pager moves the small one at once, with no looper time in
        // between.
        assertEquals(2, pager.getCurrentItem());
        run(Duration.ofMillis(5000));
        // Two auto-scroll periods pass, so an unchanged page means scrolling stops while the
        // full-screen preview is open.
        assertEquals("auto-scroll stopped", 2, pager.getCurrentItem());
        full.getChildAt(0).performClick();
        run(Duration.ofMillis(300));
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame).getVisibility());
        pager.setCurrentItem(1);
        // The link also works the other way, from the small pager to the full one.
        assertEquals(1, full.getCurrentItem());
    }

    @Test
    public void applyHandsThemeToInstalledLauncher() throws Exception {
        installLauncher();
        Activity activity = launch();
        activity.findViewById(R.id.btn_apply).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The request is addressed to the launcher package, carries this theme's package in the
        // "package" extra, and the activity finishes.
        assertEquals(BaseThemeActivity.THEME_ACTION_CHANGE_REQUEST, started.getAction());
        assertEquals(LAUNCHER, started.getPackage());
        assertEquals(activity.getPackageName(), started.getStringExtra("package"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutLauncherOffersToInstallIt() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btn_apply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no launcher installed, apply shows a dialog instead of starting an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView title = (TextView) dialog.findViewById(R.id.dialog_theme_name);
        // fromHtml strips the string's markup, so the title is compared as plain text.
        assertEquals(Html.fromHtml(activity.getString(R.string.launcher_text)).toString(),
                title.getText().toString());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A second press must show a new dialog, found again through getLatestDialog.
        activity.findViewById(R.id.btn_apply).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // OK copies this package's name to the clipboard, under the label "package", and opens the
        // launcher's store page.
        assertEquals("package", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals(activity.getPackageName(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("market://details?id=" + LAUNCHER,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesFullScreenThenGoesToLauncherHome() throws Exception {
        installLauncher();
        Activity activity = launch();
        ViewPager full = (ViewPager) activity.findViewById(R.id.screen_pager_full);
        run(Duration.ofMillis(100));
        ((ViewPager) activity.findViewById(R.id.screen_pager)).getChildAt(0).performClick();
        run(Duration.ofMillis(300));
        // The first back only closes the full-screen preview. The activity stays open.
        activity.onBackPressed();
        run(Duration.ofMillis(300));
        assertEquals(View.GONE, full.getVisibility());
        assertFalse(activity.isFinishing());

        // The second back starts the launcher's home screen and finishes.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(LAUNCHER, home.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromLauncherOrWithoutItJustCloses() throws Exception {
        // With no launcher installed, back finishes without starting anything.
        Activity withoutLauncher = launch();
        withoutLauncher.onBackPressed();
        assertNull(shadowOf(withoutLauncher).getNextStartedActivity());
        assertTrue(withoutLauncher.isFinishing());

        installLauncher();
        // Even with the launcher installed, the fromLauncher extra makes back just finish.
        Activity fromLauncher = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fromLauncher", true)).setup().get();
        fromLauncher.onBackPressed();
        assertNull(shadowOf(fromLauncher).getNextStartedActivity());
        assertTrue(fromLauncher.isFinishing());
    }

    private static void installLauncher() {
        ThemeUtilitiesTest.install(LAUNCHER, true);
    }

    // The image was loaded from a picture of two colours, the given one around a white square,
    // and blurred: it now has colours between the two. Glide decodes to RGB_565, which rounds them.
    private static void assertBlurred(Bitmap bitmap, int around) {
        // The corner keeps the border colour. The centre must differ from it, and the middle row
        // must hold more than four colours: two flat colours would give only two.
        assertClose(around, bitmap.getPixel(0, 0));
        Set<Integer> colors = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            colors.add(bitmap.getPixel(x, bitmap.getHeight() / 2));
        }
        assertNotEquals(around, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertTrue(colors.size() > 4);
    }

    private static void assertClose(int expected, int actual) {
        // Alpha is ignored. Each of red, green and blue may differ by up to 7, room for RGB_565
        // rounding; a difference of 8 fails.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }
}
