/*
 * Single-method contract for turning one Glide resource into another under the given options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceConverter {
    Resource convert(Resource value, Options options);
}
