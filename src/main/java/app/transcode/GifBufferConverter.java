package app.transcode;

import java.nio.ByteBuffer;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import util.StreamUtils;

import options.DecodeOptions;

import resource.Resource;

/**
 * Copies the GifDrawable's backing buffer into a new byte array resource.
 */
public class GifBufferConverter implements ResourceConverter {

    @Override
    public Resource convert(Resource value, DecodeOptions options) {
        GifDrawable gifDrawable = (GifDrawable) value.get();
        ByteBuffer buffer = gifDrawable.getBuffer();
        return new ByteArrayResource(StreamUtils.toBytes(buffer));
    }
}
