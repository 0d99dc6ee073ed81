/*
 * Loads an image URL into an ImageView as a bitmap through Glide, blurs it in a background
 * AsyncTask, optionally rounds chosen corners and fades edges to transparency, then shows the
 * result. A static map from each view to its latest load lets a view that is reused for a new URL
 * ignore older results. Each call stores a fresh token, and a successful fetch swaps that token
 * for its BlurTask. The token-checking callbacks and the task's onPostExecute confirm that their
 * object is still the view's entry before touching the view. BlurUtil does the blur itself, and
 * the corner and gradient steps run in the task after it.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BlurImageLoader {

    // Latest load per view (a token, then its BlurTask); touched on the main thread only.
    private static final Map<ImageView, Object> pendingLoads = new WeakHashMap<>();
    
    /**
     * radius and scale go to BlurUtil.blurBitmapScaled, and cornerRadius is in dp. cornerType is a
     * bit mask of corners (1, 2, 4, 8) and gradientType is a bit mask of fades (1, 2, 4); 0 for
     * either skips that step. Call this from the main thread, because it writes pendingLoads.
     */
    public static void loadBlurredImage(Context context, String imageUrl, ImageView imageView, 
                                      float radius, float scale, float cornerRadius, int cornerType, int gradientType) {
        Logger.debug("BlurImageLoader", "Loading image with blur: " + imageUrl + 
                   ", radius: " + radius + ", scale: " + scale + 
                   ", cornerRadius: " + cornerRadius + 
                   ", cornerType: " + cornerType + 
                   ", gradientType: " + gradientType);
        
        // 获取ImageView的尺寸
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        Logger.debug("BlurImageLoader", "ImageView size: " + width + "x" + height);
        
        // A new object per call, compared by identity, so a second call on the same view makes the
        // first call's callbacks stop at their check.
        final Object token = new Object();
        pendingLoads.put(imageView, token);
        // A view that is not yet laid out reports 0, so the fetch falls back to 1080x720; a 400x0
        // view asks for 400x720. centerCrop then fits the bitmap to that size.
        CustomTarget<Object> target = new CustomTarget<Object>(width > 0 ? width : 1080,
                height > 0 ? height : 720) {
            @Override
            public void onResourceReady(Object loaded, Transition<? super Object> transition) {
                // A newer call has replaced the token, so this fetched bitmap is dropped.
                if (pendingLoads.get(imageView) != token) {
                    return;
                }
                // The cast holds because the request is built with asBitmap().
                Bitmap resource = (Bitmap) loaded;
                Logger.debug("BlurImageLoader", "Image loaded, size: " +
                           resource.getWidth() + "x" + resource.getHeight());
                // 异步执行模糊处理
                BlurTask task = new BlurTask(context, imageView, radius, scale, cornerRadius, cornerType, gradientType);
                // Replacing the token with the task means a newer call can still overtake this
                // blur, because onPostExecute compares the map entry with the task itself.
                pendingLoads.put(imageView, task);
                // The fetched bitmap is handed to the task, whose doInBackground runs off the main
                // thread.
                task.execute(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (pendingLoads.get(imageView) != token) {
                    return;
                }
                // Handle failure
                Logger.error("BlurImageLoader", "Failed to load image: " + imageUrl);
                // errorDrawable may be null, in which case the view's image is cleared.
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Handle load cleared
                imageView.setImageDrawable(placeholder);
            }
        };
        
        // The raw RequestBuilder type lets into() accept a CustomTarget<Object> instead of a
        // Target<Bitmap>.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).asBitmap().load(imageUrl).centerCrop();
        requestBuilder.into(target);
    }

    /**
     * Holds the view and context weakly so a queued task does not keep them alive. It takes one
     * bitmap, returns the processed one, and delivers it on the main thread, where pendingLoads is
     * checked again.
     */
    private static class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private WeakReference<Context> contextRef;
        private WeakReference<ImageView> viewRef;
        private float blurRadius;
        private float scale;
        private float cornerRadius;
        private int cornerType;
        private int gradientType;

        public BlurTask(Context context, ImageView imageView, float radius, float scale, 
                      float cornerRadius, int cornerType, int gradientType) {
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(imageView);
            this.blurRadius = radius;
            this.scale = scale;
            this.cornerRadius = cornerRadius;
            this.cornerType = cornerType;
            this.gradientType = gradientType;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            Context context = contextRef.get();
            // A collected context or a missing bitmap yields null, which onPostExecute logs
            // instead of showing.
            if (context == null || bitmaps.length == 0 || bitmaps[0] == null) {
                Logger.error("BlurImageLoader", "BlurTask: Invalid context or bitmap");
                return null;
            }
            
            Logger.debug("BlurImageLoader", "BlurTask: Starting blur processing...");
            // blurBitmapScaled hands back the source bitmap if blurring throws, so the later steps
            // may run on an unblurred image.
            Bitmap blurredBitmap = BlurUtil.blurBitmapScaled(context, bitmaps[0], blurRadius, scale);
            
            // Apply rounded corners if specified
            if (cornerRadius > 0 && cornerType != 0 && blurredBitmap != null) {
                Logger.debug("BlurImageLoader", "BlurTask: Applying rounded corners with radius: " + 
                           cornerRadius + ", type: " + cornerType);
                blurredBitmap = addRoundedCorners(blurredBitmap, cornerRadius, cornerType, context);
            }
            
            // Apply gradient effect if specified
            if (blurredBitmap != null && gradientType != 0) {
                Logger.debug("BlurImageLoader", "BlurTask: Applying gradient effect with type: " + gradientType);
                blurredBitmap = applyGradient(blurredBitmap, gradientType);
            }
            
            Logger.debug("BlurImageLoader", "BlurTask: Blur processing completed");
            return blurredBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ImageView imageView = viewRef.get();
            // If the view was collected, this check is skipped and the else branch only logs.
            // Otherwise, a task that is no longer the view's latest entry exits without drawing.
            if (imageView != null && pendingLoads.get(imageView) != this) {
                return;
            }
            if (imageView != null && result != null) {
                Logger.debug("BlurImageLoader", "BlurTask: Setting blurred bitmap to ImageView");
                // CENTER_CROP is set so the result fills the view whatever scale type it had
                // before.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(result);
            } else {
                Logger.error("BlurImageLoader", "BlurTask: ImageView is null or blurred bitmap is null");
            }
        }
        
        // Add rounded corners to a bitmap
        private Bitmap addRoundedCorners(Bitmap sourceBitmap, float cornerRadius, int cornerType, Context context) {
            if (sourceBitmap == null) {
                return null;
            }
            
            try {
                // Convert corner radius from dp to px
                float cornerRadiusPx = cornerRadius * context.getResources().getDisplayMetrics().density;
                
                // Create output bitmap
                Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), 
                                                          sourceBitmap.getHeight(), 
                                                          Bitmap.Config.ARGB_8888);
                
                Canvas canvas = new Canvas(outputBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Only the colour's full alpha matters, because SRC_IN keys on the mask's alpha.
                paint.setColor(0xFFFFFFFF);
                
                Path path = new Path();
                // Path.addRoundRect reads eight values as x,y pairs in the order top-left,
                // top-right, bottom-right, bottom-left. That is why the bottom-right bit (8) fills
                // slots 4-5 before the bottom-left bit (4) fills slots 6-7. Example: cornerType 3
                // rounds only the two top corners, and 15 rounds all four.
                float[] radii = new float[8];
                
                // Set corner radii based on cornerType
                // cornerType: 1=top-left, 2=top-right, 4=bottom-left, 8=bottom-right
                if ((cornerType & 1) != 0) { // top-left
                    radii[0] = cornerRadiusPx;
                    radii[1] = cornerRadiusPx;
                } else {
                    radii[0] = 0;
                    radii[1] = 0;
                }
                
                if ((cornerType & 2) != 0) { // top-right
                    radii[2] = cornerRadiusPx;
                    radii[3] = cornerRadiusPx;
                } else {
                    radii[2] = 0;
                    radii[3] = 0;
                }
                
                if ((cornerType & 8) != 0) { // bottom-right
                    radii[4] = cornerRadiusPx;
                    radii[5] = cornerRadiusPx;
                } else {
                    radii[4] = 0;
                    radii[5] = 0;
                }
                
                if ((cornerType & 4) != 0) { // bottom-left
                    radii[6] = cornerRadiusPx;
                    radii[7] = cornerRadiusPx;
                } else {
                    radii[6] = 0;
                    radii[7] = 0;
                }
                
                Logger.debug("BlurImageLoader", "Rounded corners radii: [" + 
                           radii[0] + "," + radii[1] + "," + radii[2] + "," + radii[3] + "," +
                           radii[4] + "," + radii[5] + "," + radii[6] + "," + radii[7] + "]");
                
                path.addRoundRect(new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), 
                                 radii, Path.Direction.CW);
                canvas.drawPath(path, paint);
                
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(sourceBitmap, 0, 0, paint);
                
                return outputBitmap;
            } catch (Exception e) {
                Logger.error("BlurImageLoader", "Failed to add rounded corners: " + e.getMessage());
                return sourceBitmap; // Return original bitmap if error occurs
            }
        }
        
        // Apply gradient effect to bitmap
        private Bitmap applyGradient(Bitmap sourceBitmap, int gradientType) {
            if (sourceBitmap == null) {
                return null;
            }
            
            try {
                // Create output bitmap
                Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), 
                                                         sourceBitmap.getHeight(), 
                                                         Bitmap.Config.ARGB_8888);
                
                Canvas canvas = new Canvas(outputBitmap);
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
                
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                
                // gradientType: 1=bottom, 2=left, 4=right
                if ((gradientType & 1) != 0) { // bottom gradient
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    
                    // Create gradient from top to bottom - using black for alpha channel
                    LinearGradient gradient = new LinearGradient(0, 0, 0, height, 
                        0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
                    paint.setShader(gradient);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    
                    canvas.drawRect(0, 0, width, height, paint);
                }
                
                // Alpha falls from 1 at x=0 to 0 at x=width, so the image fades toward its right
                // side.
                if ((gradientType & 2) != 0) { // left gradient
                    // Works on a fresh copy of the current output and then replaces it, so the
                    // result of bit 1 is the starting point.
                    Bitmap tempBitmap = Bitmap.createBitmap(outputBitmap.getWidth(), 
                                                           outputBitmap.getHeight(), 
                                                           Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(tempBitmap);
                    tempCanvas.drawBitmap(outputBitmap, 0, 0, null);
                    
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    
                    // Create gradient from left to right - using black for alpha channel
                    LinearGradient gradient = new LinearGradient(0, 0, width, 0, 
                        0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
                    paint.setShader(gradient);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    
                    tempCanvas.drawRect(0, 0, width, height, paint);
                    outputBitmap = tempBitmap;
                }
                
                // Mirror of the previous step: opaque at the right edge and transparent at the
                // left edge.
                if ((gradientType & 4) != 0) { // right gradient
                    Bitmap tempBitmap = Bitmap.createBitmap(outputBitmap.getWidth(), 
                                                           outputBitmap.getHeight(), 
                                                           Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(tempBitmap);
                    tempCanvas.drawBitmap(outputBitmap, 0, 0, null);
                    
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    
                    // Create gradient from right to left - using black for alpha channel
                    LinearGradient gradient = new LinearGradient(width, 0, 0, 0, 
                        0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
                    paint.setShader(gradient);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    
                    tempCanvas.drawRect(0, 0, width, height, paint);
                    outputBitmap = tempBitmap;
                }
                
                return outputBitmap;
            } catch (Exception e) {
                Logger.error("BlurImageLoader", "Failed to apply gradient effect: " + e.getMessage());
                return sourceBitmap; // Return original bitmap if error occurs
            }
        }
    }

}
