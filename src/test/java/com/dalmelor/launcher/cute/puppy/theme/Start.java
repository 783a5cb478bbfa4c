/*
 * Shared Robolectric helpers for the theme tests, plus one test that walks the app through 13.5
 * seconds. That test prints the splash and pager state every 2.5 s, then draws the decor view into
 * target/screen.png. launch pauses the Choreographer before building the activity. After that,
 * time only moves when run or loaded idle the main looper, and both sleep in real time so Glide's
 * worker threads can deliver.
 */
package com.dalmelor.launcher.cute.puppy.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import indian.plusone.phone.launcher.thstore.widget.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the home screen does, prints what its screen shows and saves a picture of it
 * as target/screen.png. Surefire's default run leaves it out: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + ", splash shown: " + (splash(decor) != null));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.screen_pager);
        System.out.println("Preview pages: " + pager.getAdapter().getCount() + ", page " + pager.getCurrentItem());
        for (int tick = 1; tick <= 5; tick++) {
            run(Duration.ofMillis(2500));
            // tick * 2.5 is a double, so this prints 2.5, 5.0, 7.5 and so on.
            System.out.println("After " + tick * 2.5 + " s: page " + pager.getCurrentItem()
                    + ", splash shown: " + (splash(decor) != null));
        }
        run(Duration.ofMillis(1000));
        System.out.println("Button: " + ((TextView) activity.findViewById(R.id.btn_apply)).getText());
        // The picture takes the decor's laid-out size on Robolectric's default display.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // no target folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png, " + decor.getWidth() + "x" + decor.getHeight());
    }

    /** Starts the activity that the manifest's launch intent names, as the home screen does. */
    static Activity launch() throws Exception {
        // Frames wait for the clock, so that the shimmer's endless animation does not move it on.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // The intent is null when the manifest names no launcher activity, and the next line then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(main, intent).setup().get();
    }

    /** Runs the main looper on for the given time, while Glide loads on its own threads. */
    static void run(Duration time) throws InterruptedException {
        // Ten slices, each a 20 ms real sleep followed by a tenth of the time on the looper. For
        // example, 2500 ms becomes ten 250 ms steps and about 200 ms of real waiting.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(10));
        }
    }

    /** Waits for Glide, which loads on its own threads once the view is laid out, to show a bitmap. */
    static Bitmap loaded(ImageView view) throws InterruptedException {
        // Up to 500 tries of 20 ms, about 10 s. If no bitmap arrives, the next line fails with an
        // exception instead of an assertion.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Only direct children of the decor are searched, and the first SplashView is returned.
     */
    static SplashView splash(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SplashView) return (SplashView) decor.getChildAt(i);
        }
        return null;
    }
}
