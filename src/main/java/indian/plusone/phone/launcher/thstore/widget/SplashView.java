/*
 * Lays out a FrameLayout whose background is a top-left to bottom-right gradient, randomly shifted
 * from the theme color each time a view is created. All four constructors call colorize, so the
 * background is set however the view is made. After inflation, a child with id blur_image, if
 * present, gets the app's own "home_wallpaper_thumb" resource loaded through Glide and blurred by
 * BlurBitmapTransform.
 */
package indian.plusone.phone.launcher.thstore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import indian.plusone.phone.launcher.thstore.R;
import indian.plusone.phone.launcher.thstore.asset.BlurBitmapTransform;
import indian.plusone.phone.launcher.thstore.asset.ThemeImage;

import java.util.Random;

public class SplashView extends FrameLayout {
    private Random mRandom = new Random();

    public SplashView(Context context) {
        super(context);
        colorize();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorize();
    }

    @SuppressLint("NewApi")
    public SplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorize();
    }

    @SuppressLint("NewApi")
    public SplashView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        colorize();
    }


    /**
     * Both ends jitter every channel by 0 to 9: with a theme red of 250, draws of 7 and 4 give a
     * start red of 255 (257 clamped) and an end red of 246, so the gradient varies slightly on
     * each creation.
     */
    private void colorize() {
        int theme = getResources().getColor(R.color.theme);
        int start = Color.argb(255, getNextColor(Color.red(theme)), getNextColor(Color.green(theme)),
                getNextColor(Color.blue(theme)));
        int end = Color.argb(255, getPrevColor(Color.red(theme)), getPrevColor(Color.green(theme)),
                getPrevColor(Color.blue(theme)));
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{start, end});
        setBackground(gradientDrawable);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the children are inflated, so findViewById can find blur_image; layouts
        // without it skip the image load.
        super.onFinishInflate();
        ImageView imageBlur = findViewById(R.id.blur_image);
        if (imageBlur != null) {
            Glide.with(getContext())
                    .load(new ThemeImage.ThemeResUri(getContext().getPackageName(), "home_wallpaper_thumb")).asBitmap()
                    .transform(new BlurBitmapTransform(getContext().getApplicationContext()))
                    .into(imageBlur);
        }
    }

    /**
     * nextInt(10) yields 0 to 9, so the channel rises by at most 9 and is clamped to 255.
     */
    private int getNextColor(int color) {
        int num = mRandom.nextInt(10);
        int c = color + num;
        if (c >= 255) {
            c = 255;
        }
        return c;
    }

    /**
     * Lowers the channel by 0 to 9 and clamps it at 0; e.g. 3 minus 5 gives 0.
     */
    private int getPrevColor(int color) {
        int num = mRandom.nextInt(10);
        int c = color - num;
        if (c <= 0) {
            c = 0;
        }
        return c;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
