/*
 * Turns a GIF drawable resource into a byte resource holding the GIF's source buffer, read out
 * with ByteBufferUtil.toBytes.
 */
package app.transcode;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class GifBufferConverter implements ResourceConverter {

    @Override
    public Resource convert(Resource value, Options options) {
        GifDrawable gifDrawable = (GifDrawable) value.get();
        // getBuffer returns the data the drawable was decoded from.
        ByteBuffer buffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
