/*
 * Dispatches a drawable resource by its runtime type. A BitmapDrawable's bitmap is wrapped in a
 * new BitmapResource tied to the pool and sent to the bitmap converter. A GifDrawable resource
 * goes unchanged to the GIF converter. Any other drawable type yields null.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

public final class CompositeDrawableConverter implements ResourceConverter {

    private final BitmapPool bitmapPool;
    private final ResourceConverter bitmapConverter;
    private final ResourceConverter gifConverter;

    public CompositeDrawableConverter(BitmapPool bitmapPool,
                                      ResourceConverter bitmapConverter,
                                      ResourceConverter gifConverter) {
        this.bitmapPool = bitmapPool;
        this.bitmapConverter = bitmapConverter;
        this.gifConverter = gifConverter;
    }

    @Override
    public Resource convert(Resource value, Options options) {
        Drawable drawable = (Drawable)value.get();
        if (drawable instanceof BitmapDrawable) {
            // The new resource refers to the pool, so when the bitmap converter recycles it, the
            // bitmap can go back into that pool.
            Resource bitmapResource = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), bitmapPool);
            return bitmapConverter.convert(bitmapResource, options);

        } else if (drawable instanceof GifDrawable) {
            return gifConverter.convert(passThrough(value), options);
        }
        return null;
    }

    /**
     * Returns its argument unchanged; the GIF branch hands over the original resource.
     */
    private static Resource passThrough(Resource value) {
        return value;
    }
}
