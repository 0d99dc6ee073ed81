/*
 * Blurs bitmaps with the RenderScript blur intrinsic. The scaled variant shrinks the bitmap first,
 * blurs the small copy through blurBitmap and, for scales below 1, stretches the result back to
 * the source size. Both methods return null for a null input and return the input bitmap when an
 * exception occurs, so a failed blur is not signalled by null.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public abstract class BlurUtil {
    
    /**
     * Writes the blur into a mutable copy made with the input's config, leaving the input
     * untouched. The RenderScript context is destroyed in finally whether or not the blur
     * succeeds.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {
        if (image == null) {
            Log.e("BlursUtil", "Input image is null");
            return null;
        }

        // Ensure radius is within valid range
        if (radius < 0) radius = 0;
        // The radius is clamped into 0..25, so 40 becomes 25 and -3 becomes 0.
        if (radius > 25) radius = 25;

        Log.d("BlursUtil", "Applying blur with radius: " + radius + " to bitmap: " + 
              image.getWidth() + "x" + image.getHeight());

        try {
            // Create output bitmap
            Bitmap outputBitmap = image.copy(image.getConfig(), true);

            // Create RenderScript instance
            RenderScript rs = RenderScript.create(context);
            try {
                Allocation tmpIn = Allocation.createFromBitmap(rs, image);
                Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

                // Create blur script
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurScript.setRadius(radius);
                blurScript.setInput(tmpIn);
                blurScript.forEach(tmpOut);

                // Copy back to bitmap
                tmpOut.copyTo(outputBitmap);
            } finally {
                // Cleanup
                rs.destroy();
            }
            
            Log.d("BlursUtil", "Blur applied successfully");
            return outputBitmap;
        } catch (Exception e) {
            Log.e("BlursUtil", "Failed to apply blur: " + e.getMessage(), e);
            return image; // Return original image if blur fails
        }
    }

    public static Bitmap blurBitmapScaled(Context context, Bitmap sourceBitmap, float radius, float scale) {
        if (sourceBitmap == null) {
            Log.e("BlursUtil", "Input image is null (with scale)");
            return null;
        }

        Log.d("BlursUtil", "Applying blur with scale: " + scale + ", radius: " + radius + 
              " to bitmap: " + sourceBitmap.getWidth() + "x" + sourceBitmap.getHeight());

        try {
            // Example: a 1080x720 source at scale 0.25 is blurred at 270x180, so a radius of 10
            // spreads over about 40 source pixels once stretched back.
            int scaledWidth = Math.round(sourceBitmap.getWidth() * scale);
            int scaledHeight = Math.round(sourceBitmap.getHeight() * scale);

            Log.d("BlursUtil", "Scaling bitmap to: " + scaledWidth + "x" + scaledHeight);

            // filter=false uses nearest-neighbour sampling for the resize.
            Bitmap inputBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaledWidth, scaledHeight, false);
            
            // Apply blur
            Log.d("BlursUtil", "Applying blur to scaled bitmap");
            Bitmap blurredBitmap = blurBitmap(context, inputBitmap, radius);

            // At scale 1 or above, the blurred bitmap keeps the scaled size; for example, scale 2
            // returns 2160x1440 for a 1080x720 source.
            if (scale < 1f) {
                Log.d("BlursUtil", "Scaling blurred bitmap back to original size");
                // Scale back to original size
                Bitmap outputBitmap = Bitmap.createScaledBitmap(blurredBitmap, 
                                                               sourceBitmap.getWidth(), 
                                                               sourceBitmap.getHeight(), 
                                                               false);
                // Both intermediate bitmaps are recycled once the upscaled copy exists; the source
                // is left to the caller.
                inputBitmap.recycle();
                blurredBitmap.recycle();
                
                Log.d("BlursUtil", "Blur with scale completed successfully");
                return outputBitmap;
            } else {
                Log.d("BlursUtil", "Blur with scale completed successfully (no upscale needed)");
                return blurredBitmap;
            }
        } catch (Exception e) {
            // A scale that rounds a side to 0 makes createScaledBitmap throw, which ends here with
            // the source returned.
            Log.e("BlursUtil", "Failed to apply blur with scale: " + e.getMessage(), e);
            return sourceBitmap; // Return original image if blur fails
        }
    }
}
