package app.transcode;

import bitmap.LazyDrawableResource;

import util.Preconditions;

import android.content.res.Resources;

import options.DecodeOptions;

import resource.Resource;

/**
 * Wraps a resource in a lazily built drawable using the given Resources.
 */
public class ResourcesBitmapConverter implements ResourceConverter {

    private final Resources resources;

    public ResourcesBitmapConverter(Resources resources) {
        // The resources argument is checked against null here, at construction, not on each
        // convert.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource convert(Resource value, DecodeOptions options) {
        return LazyDrawableResource.obtain(resources, value);
    }
}
