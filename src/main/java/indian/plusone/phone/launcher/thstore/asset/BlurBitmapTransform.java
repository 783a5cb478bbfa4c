/*
 * Glide transformation that blurs a bitmap with moving averages over its packed ARGB pixels.
 * transform copies the pixels into one array and runs three rounds, each blurring every row and
 * then every column in place. Repeated box passes soften the box's hard edges toward a smoother
 * blur. The result is a new ARGB_8888 bitmap the same size as the input, whatever outWidth and
 * outHeight ask for.
 */
package indian.plusone.phone.launcher.thstore.asset;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the bitmap with three box-blur passes each way, in plain Java.
 */
public class BlurBitmapTransform extends BitmapTransformation {
    /**
     * Each output pixel averages a window of up to 2 * 8 + 1 = 17 pixels.
     */
    private static final int RADIUS = 8;

    public BlurBitmapTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            // A row starts at y * w and its pixels are adjacent, so the step is 1.
            for (int y = 0; y < h; y++) blur(pixels, y * w, 1, w);
            // A column starts at x, and its next pixel is one row later, so the step is w.
            for (int x = 0; x < w; x++) blur(pixels, x, w, h);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Averages each of the n pixels from start on, step apart, with the RADIUS pixels either side
    private static void blur(int[] pixels, int start, int step, int n) {
        int[] line = new int[n];
        // The line is copied first, so pixels already written back do not feed the averages of
        // later ones.
        for (int i = 0; i < n; i++) line[i] = pixels[start + i * step];
        int[] sum = new int[4];
        int count = 0;
        // Pixel i enters the window and pixel i - 2 * RADIUS - 1 leaves it; its middle is written.
        for (int i = 0; i < n + RADIUS; i++) {
            if (i < n) {
                // count holds how many pixels are in the window, which is fewer at the ends. Pixel
                // 0 is written at i = 8 from pixels 0..8 (count 9). Pixel 8 gets the full 17. The
                // last pixel gets 9 again, from n - 9..n - 1.
                count += add(sum, line[i], 1);
            }
            if (i - 2 * RADIUS - 1 >= 0) {
                count += add(sum, line[i - 2 * RADIUS - 1], -1);
            }
            if (i - RADIUS >= 0) {
                int color = 0;
                // Channel c is byte c of the int: blue, green, red, then alpha. Each channel is
                // averaged on its own with truncating division. A sum is at most 17 * 255, so it
                // cannot overflow.
                for (int c = 0; c < 4; c++) color |= (sum[c] / count) << (c * 8);
                pixels[start + (i - RADIUS) * step] = color;
            }
        }
    }

    private static int add(int[] sum, int color, int sign) {
        // The unsigned shift and mask take one byte, so alpha is not sign-extended.
        for (int c = 0; c < 4; c++) sum[c] += sign * ((color >>> (c * 8)) & 0xff);
        // The sign is returned so the caller can adjust count by the same +1 or -1.
        return sign;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so a change of RADIUS keeps older blurred results
        // from being reused.
        return "BlurBitmapTransform" + RADIUS;
    }
}
