/*
 * Shows a theme's preview screenshots and lets the user apply the theme through a separate
 * launcher app. onCreate sets up the StartApp SDK and splash and reads file names from the
 * "screen" asset folder. It builds one adapter shared by a small pager inside a phone frame and a
 * full-screen pager, and a pair of PageSyncListener objects keeps both pagers on the same page. A
 * Handler runnable auto-scrolls the small pager until a page is tapped; taps animate the full
 * pager in or out through onFullView and onSmallView, and the animating flag blocks overlapping
 * transitions. The apply button sends a theme-change intent to the launcher when it is installed;
 * otherwise a dialog copies this package name to the clipboard and opens the launcher's store
 * page.
 */
package indian.plusone.phone.launcher.thstore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import indian.plusone.phone.launcher.thstore.asset.BlurBitmapTransform;
import indian.plusone.phone.launcher.thstore.asset.ThemeImage;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class BaseThemeActivity extends Activity {

    /**
     * Action of the intent sent to ThemeUtilities.LAUNCHER_PACKAGE, with a "package" extra naming
     * this app, when the user applies the theme.
     */
    public static final String THEME_ACTION_CHANGE_REQUEST =
            "indian.plusone.phone.launcher.intent.action.THEME_CHANGE";

    /**
     * Small preview pager drawn inside the phone frame; mRunnable auto-scrolls it, and the layout
     * listener in onCreate resizes it.
     */
    private ViewPager mPager;
    /**
     * Full-screen pager using the same adapter; onFullView makes it visible, and it is set GONE
     * when onSmallView's animation ends.
     */
    private ViewPager mPagerFull;
    private ImageView imageBlur;
    /**
     * Asset file names under "screen", filled once in onCreate; a page position indexes this list,
     * so both pagers show the same image at each position.
     */
    private List<String> screens = new ArrayList<>();
    /**
     * Ratio of the small pager's width to the display width, used as the start or end scale and
     * alpha of the full pager; it stays 0.8 until the layout listener computes it. Example: a
     * 972px pager on a 1080px-wide display gives 0.9.
     */
    private float scaleFactor = 0.8f;
    /**
     * Vertical offset the full pager animates from or to. Example: a pager top margin of 100 and a
     * status bar of 60 give 80, so the full pager grows from -80 to 0.
     */
    private int transitionY = 0;

    /**
     * Refreshed in onCreate and again in each onResume.
     */
    boolean isLauncherInstalled = false;

    /**
     * True while a full-pager animation runs; onFullView and onSmallView do nothing while it is
     * set, and each animation's end listener clears it.
     */
    boolean animating = false;

    /**
     * +1 steps the auto-scroll forward, -1 steps it back, and 0 stops it.
     */
    private int scrollDirection = 0;

    /**
     * Created with the activity on the UI thread, so posted runnables run on the thread that may
     * touch the pagers.
     */
    private Handler mHandler = new Handler();

    // Auto-scrolls the preview pager back and forth while scrollDirection is non-zero
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Only onFullView sets scrollDirection to 0, so the loop ends at the first tick after
            // the full view opens, even if a post was already queued.
            if (scrollDirection == 0) return;
            // With no pages the loop ends without reposting.
            int size = mPager.getAdapter().getCount();
            if (size != 0) {
                int current = mPager.getCurrentItem();
                // Reverses at either end so the pager bounces: with 3 pages it visits 0, 1, 2, 1,
                // 0, 1 and so on.
                if (current >= (size - 1)) {
                    scrollDirection = -1;
                } else if (current == 0) {
                    scrollDirection = 1;
                }
                current += scrollDirection;
                mPager.setCurrentItem(current % size, true);
                // Reposts itself every 2.5 s until scrollDirection is 0 or the callbacks are
                // removed.
                mHandler.postDelayed(mRunnable, 2500);
            }
        }
    };

    /**
     * Shows the StartApp splash with the custom splashview layout and the regular minimum time.
     * onCreate calls it after StartAppSDK.init and before setContentView, and a subclass may
     * override it.
     */
    protected void showSplash(Bundle savedInstanceState) {
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig().setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.splashview)
                        .setMinSplashTime(SplashConfig.MinSplashTime.REGULAR)
        );
    }

    /**
     * Puts this app's package name on the primary clipboard under the label "package". The install
     * dialog calls it just before opening the launcher's store page. Any exception, such as a null
     * clipboard service, is swallowed.
     */
    @SuppressWarnings("deprecation")
    public static void writeTheme(Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData applyTheme = ClipData.newPlainText("package", context.getPackageName());
            cm.setPrimaryClip(applyTheme);
        }catch (Exception e){
            //Ignore
        }
    }

    /**
     * Re-checks the launcher whenever the user returns, for example from the store page opened by
     * the install dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLauncherInstalled = ThemeUtilities.get().isLauncherInstalled(getApplicationContext());
    }

    /**
     * Drops any pending auto-scroll post so the runnable cannot touch the pager after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Subclasses return the app id passed to StartAppSDK.init at the start of onCreate, before the
     * splash is shown.
     */
    protected abstract String getStartappId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with AppTheme.
        setTheme(R.style.AppTheme);

        StartAppSDK.init(this, getStartappId(), true);

        showSplash(savedInstanceState);

        setContentView(R.layout.activity_main);

        mPager = findViewById(R.id.screen_pager);
        mPagerFull = findViewById(R.id.screen_pager_full);
        imageBlur = findViewById(R.id.blur_image);
        // When the folder is empty, the block below is skipped: the pagers get no adapter and the
        // auto-scroll never starts.
        screens.addAll(getScreenShots());

        isLauncherInstalled = ThemeUtilities.get().isLauncherInstalled(getApplicationContext());

        final ShimmerLayout shimmerText = findViewById(R.id.shimmer_text);
        shimmerText.startShimmerAnimation();
        // Checks the launcher at click time. Without it, the install dialog opens; with it, the
        // theme-change intent goes to the launcher and this activity finishes. If startActivity
        // throws, finish is skipped and the activity stays open.
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shimmerText.stopShimmerAnimation();
                if(!ThemeUtilities.get().isLauncherInstalled(getApplicationContext())) {
                    showInstallLauncher();
                } else {
                    try {
                        startActivity(new Intent(THEME_ACTION_CHANGE_REQUEST)
                                .putExtra("package", getPackageName())
                                .setPackage(ThemeUtilities.LAUNCHER_PACKAGE)
                        );
                        finish();
                    } catch (Exception e) {
                        //Ignore
                    }
                }
            }
        });
        if (screens.size() > 0) {
            final ImageView imagePhone = findViewById(R.id.frame_image);
            // The sizing waits for a global layout because the frame image's width and height are
            // 0 until it has been measured.
            imagePhone.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            int statusHeight = getResources()
                                    .getDimensionPixelSize(R.dimen.status_bar_size);
                            imageBlur.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imagePhone.getWidth(),
                                    imagePhone.getHeight());
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            params.topMargin = statusHeight;
                            // 120dp in pixels: at density 2.0 this is 240px.
                            params.bottomMargin = (int) (120 * dm.density);
                            findViewById(R.id.frame).setLayoutParams(params);
                            // Fit the pager inside the screen area of the phone frame image
                            int height = (int) (0.84831f * imagePhone.getHeight());
                            int width = (int) (0.9703f * imagePhone.getWidth());
                            // Example: a frame image 500px wide and 1000px tall gives a 485x848
                            // pager with a top margin of 83.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                            layoutParams.topMargin = (int) (0.08354f * imagePhone.getHeight());
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            mPager.setLayoutParams(layoutParams);
                            transitionY = (layoutParams.topMargin + statusHeight) / 2;
                            scaleFactor = width * 1.0f / dm.widthPixels;
                        }
                    });

            // The first screenshot, blurred, becomes the background behind the frame.
            Glide.with(this)
                    .load(new ThemeImage.ThemeAssetUri(getPackageName(),
                            "screen/" + screens.get(0)))
                    .asBitmap()
                    .transform(new BlurBitmapTransform(getApplicationContext()))
                    .into(imageBlur);

            // The reverse drawing flag makes the pager draw page views from last to first.
            mPager.setPageTransformer(true, new PagerTransformer());
            // One adapter serves both pagers; each instantiateItem call inflates a new view, so
            // the two pagers never share a page view.
            PagerAdapter adapter = new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    View layout = LayoutInflater.from(container.getContext())
                            .inflate(R.layout.image, container, false);
                    final ImageView image = layout.findViewById(R.id.image);
                    // The thumbnail call makes Glide show a copy at 70% size while the full bitmap
                    // loads.
                    Glide.with(BaseThemeActivity.this)
                            .load(new ThemeImage.ThemeAssetUri(getPackageName(),
                                    "screen/" + screens.get(position)))
                            .asBitmap()
                            .thumbnail(0.7f)
                            .into(image);
                    container.addView(layout);
                    // A tap on a page in either pager toggles between the framed and full-screen
                    // views, based on mPagerFull's current visibility.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPagerFull.getVisibility() == View.VISIBLE) {
                                onSmallView();
                            } else {
                                onFullView();
                            }
                        }
                    });
                    return layout;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return screens.size();
                }
            };
            // Each listener mirrors its pager's selection onto the other pager. Linking the two
            // lets each one detach its partner while it mirrors.
            PageSyncListener toFull = new PageSyncListener(mPagerFull);
            PageSyncListener toSmall = new PageSyncListener(mPager);
            toFull.otherListener = toSmall;
            toSmall.otherListener = toFull;
            mPager.addOnPageChangeListener(toFull);
            mPagerFull.addOnPageChangeListener(toSmall);
            mPagerFull.setAdapter(adapter);
            mPager.setAdapter(adapter);
            // Clears any earlier post so only one auto-scroll loop runs.
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            // The first forward step comes 2.5 s after creation.
            scrollDirection = 1;
            mHandler.postDelayed(mRunnable, 2500);
        }
    }

    /**
     * Reverses onFullView. It restores the system UI, then shrinks, fades and shifts the full
     * pager up over 200 ms toward the framed pager's scale. The frame and apply text reappear at
     * once while the animation plays. Auto-scroll is not restarted here.
     */
    private void onSmallView() {
        if (!animating) {
            getWindow().getDecorView().setSystemUiVisibility(0);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mPagerFull, "alpha",
                    1.0f, scaleFactor);
            ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(mPagerFull, "scaleX",
                    1.0f, scaleFactor);
            ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(mPagerFull, "scaleY",
                    1.0f, scaleFactor);
            ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(mPagerFull,
                    View.TRANSLATION_Y, 0.0f, -transitionY);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(200);
            set.playTogether(alphaAnimator, scaleAnimatorX, scaleAnimatorY, transitionAnim);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The pager is hidden only after the animation, so the shrink stays visible.
                    mPagerFull.setVisibility(View.GONE);
                    animating = false;
                }
            });
            // Set before start so a tap during the 200 ms is ignored.
            animating = true;
            set.start();
            findViewById(R.id.frame).setVisibility(View.VISIBLE);
            findViewById(R.id.shimmer_text).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the auto-scroll, hides the status bar and grows the full pager from the framed pager's
     * scale, alpha and offset to full size over 200 ms. The frame and apply text become INVISIBLE,
     * which keeps their layout space.
     */
    private void onFullView() {
        if (!animating) {
            // Clearing scrollDirection and removing pending posts stops the auto-scroll while the
            // full pager is shown.
            scrollDirection = 0;
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            // Made visible before the animation starts so the growth can be seen.
            mPagerFull.setVisibility(View.VISIBLE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mPagerFull, "alpha", scaleFactor, 1.0f);
            ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(mPagerFull, "scaleX", scaleFactor, 1.0f);
            ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(mPagerFull, "scaleY", scaleFactor, 1.0f);
            ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(mPagerFull,
                    View.TRANSLATION_Y, -transitionY, 0.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(200);
            set.playTogether(alphaAnimator, scaleAnimatorX, scaleAnimatorY, transitionAnim);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });
            animating = true;
            set.start();
            findViewById(R.id.frame).setVisibility(View.INVISIBLE);
            findViewById(R.id.shimmer_text).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When the full view is open, back returns to the framed view; on about half of presses it
     * first hands the press to StartAppAd, and the activity stays open. Otherwise, if the launcher
     * is installed and the intent lacks a "fromLauncher" extra, the launcher's home screen starts
     * before the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (mPagerFull.getVisibility() == View.VISIBLE) {
            if (new Random().nextBoolean()) {
                StartAppAd.onBackPressed(this);
            }
            onSmallView();
        } else {
            if (ThemeUtilities.get().isLauncherInstalled(getApplicationContext()) &&
                    !getIntent().hasExtra("fromLauncher")) {
                Intent in = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setPackage(ThemeUtilities.LAUNCHER_PACKAGE);
                startActivity(in);
            }
            super.onBackPressed();
        }
    }

    /**
     * An absent, empty or unreadable folder gives an empty list. A non-empty result is a
     * fixed-size list over the returned array; onCreate copies it into screens.
     */
    public List<String> getScreenShots() {
        try {
            String[] files = getAssets().list("screen");
            if (files != null && files.length > 0) {
                return Arrays.asList(files);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>(); //Return empty list
    }

    // Keeps two pagers on the same page
    private static class PageSyncListener implements ViewPager.OnPageChangeListener {
        /**
         * Pager that this listener updates; the listener itself is attached to the other pager.
         */
        private ViewPager otherPager;
        // The listener on the other pager, which would echo the page back
        private PageSyncListener otherListener;

        PageSyncListener(ViewPager pager) {
            otherPager = pager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // The other pager's listener is removed and re-added around setCurrentItem on it.
            otherPager.removeOnPageChangeListener(otherListener);
            otherPager.setCurrentItem(position);
            otherPager.addOnPageChangeListener(otherListener);
        }
    }

    /**
     * Builds a titleless dialog with a transparent background from dialog_setdefault_layout, with
     * a white shimmer and launcher_text rendered as HTML. Cancel only closes it. OK closes it,
     * copies this package name to the clipboard through writeTheme, and only then opens the
     * launcher's store page.
     */
    @SuppressLint("InflateParams")
    private void showInstallLauncher() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_setdefault_layout, null);
        dialog.setContentView(dialogView);
        final ShimmerLayout shimmerText = dialogView.findViewById(R.id.shimmer_text);
        shimmerText.setShimmerColor(Color.WHITE);
        shimmerText.startShimmerAnimation();
        String buttonTitle = getResources().getString(R.string.launcher_text);
        TextView viewTitle = dialogView.findViewById(R.id.dialog_theme_name);
        viewTitle.setText(Html.fromHtml(buttonTitle));
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                writeTheme(getApplicationContext());
                ThemeUtilities.openMarketPackage(BaseThemeActivity.this, ThemeUtilities.LAUNCHER_PACKAGE);
            }
        });
        dialog.show();
    }
}
