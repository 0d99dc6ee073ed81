package app.transcode;

import options.DecodeOptions;

import resource.Resource;

/**
 * Turns one resource into another. Implementations may return the input unchanged or recycle it.
 */
public interface ResourceConverter {
    Resource convert(Resource value, DecodeOptions options);
}
