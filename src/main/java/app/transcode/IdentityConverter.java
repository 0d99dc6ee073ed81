/*
 * Pass-through converter that returns the given resource itself and ignores the options;
 * getInstance hands out one shared instance.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityConverter implements ResourceConverter {

    private static final IdentityConverter instance = new IdentityConverter();

    public static ResourceConverter getInstance() {
        return instance;
    }

    @Override
    public Resource convert(Resource value, Options options) {
        return value;
    }
}
