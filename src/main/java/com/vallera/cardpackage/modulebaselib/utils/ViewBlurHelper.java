/*
 * Produces a blurred, tinted snapshot of a view, or of a bitmap from a supplied BitmapProvider, at
 * a fraction of the screen size. The constructor picks the reduction factor and the target size.
 * blurView captures the image, blurs it with a radius of 5 through RenderScript, paints
 * overlayColor over it, and swaps it in as the held bitmap that getBlurredBitmap returns.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;

import com.vallera.cardpackage.modulebaselib.ColorRes;

public class ViewBlurHelper {
    private static final String TAG = "d";

    private View view;
    private final int targetWidth, targetHeight;
    private Bitmap blurredBitmap;
    private final int overlayColor = UiUtils.getColorById(ColorRes.OVERLAY_COLOR);
    private BitmapProvider bitmapProvider = null;//用来提供图片数据

    /**
     * Receives the target size computed in the constructor; once a provider is set, it replaces
     * the view as the image source.
     */
    public static abstract interface BitmapProvider {
        Bitmap createBitmap(int targetWidth, int targetHeight);
    }

    private Bitmap captureView() {
        if (bitmapProvider != null) {
            return bitmapProvider.createBitmap(targetWidth, targetHeight);
        } else {
            if (view == null) {
                return null;
            }
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);//用较低的图像质量
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            if(bitmap == null) return null;
            try {
                // The full-size drawing cache is scaled down to the target size before blurring,
                // and the cache is released after the scaled copy is made.
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                view.destroyDrawingCache();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return bitmap;
        }
    }

    public Bitmap getBlurredBitmap() {
        return blurredBitmap;
    }

    public void blurView() {
        final Bitmap bitmap = captureView();
        if (bitmap == null) {
            return;
        }

        final RenderScript renderScript = RenderScript.create(UiUtils.getAppContext());
        final Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);//将bitmap传入input
        final Allocation output = Allocation.createTyped(renderScript, input.getType());//创建一个相同的Allocation

        float blurRadius = 5f;//模糊范围 0-25
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setRadius(blurRadius);
        scriptIntrinsicBlur.setInput(input);//设置一个输入管道
        scriptIntrinsicBlur.forEach(output);

        // The blur is written back into the captured bitmap, so no second bitmap is kept.
        output.copyTo(bitmap);
        scriptIntrinsicBlur.destroy();
        input.destroy();
        output.destroy();
        renderScript.destroy();
        Canvas canvas = new Canvas(bitmap);
        // Drawing the tint after the blur keeps it an even wash over the result.
        canvas.drawColor(overlayColor);
        Bitmap tmp = blurredBitmap;
        blurredBitmap = bitmap;
        // The previous bitmap is recycled, so callers must stop using a bitmap from an earlier
        // getBlurredBitmap once blurView runs again.
        if (tmp != null) {
            tmp.recycle();

        }
    }

    public void setBitmapProvider(BitmapProvider bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }

    public ViewBlurHelper(View view) {
        this.view = view;

        // Picks whichever of 4, 3 and 2 leaves the smallest remainder of the screen width, with
        // ties going to 4 and then 3. Example: width 1080 gives remainders 0, 0, 0 and scale 4
        // (270 wide); width 1082 gives 2, 2, 0 and scale 2 (541 wide).
        int scale = 4;//默认缩放4倍。
        int x = ScreenAdapter.getScreenWidth() % 4;
        int y = ScreenAdapter.getScreenWidth() % 3;
        int z = ScreenAdapter.getScreenWidth() % 2;
        if (x <= y && x <= z) {
            scale = 4;
        } else if (y <= z) {
            scale = 3;
        } else {
            scale = 2;
        }
        Log.d(TAG, "scale:" + scale);
        targetWidth = ScreenAdapter.getScreenWidth() / scale;
        // Height uses the same factor, chosen from the width alone, and the integer division drops
        // any remainder.
        targetHeight = ScreenAdapter.getScreenHeight() / scale;
    }

}
