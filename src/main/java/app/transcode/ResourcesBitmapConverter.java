/*
 * Wraps a bitmap resource in a LazyBitmapDrawableResource bound to the given Resources, so a
 * BitmapDrawable is only created when the result is read.
 */
package app.transcode;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class ResourcesBitmapConverter implements ResourceConverter {

    private final Resources resources;

    public ResourcesBitmapConverter(Resources resources) {
        // A null Resources fails here with NullPointerException, at construction rather than on
        // the first convert call.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource convert(Resource value, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, value);
    }
}
