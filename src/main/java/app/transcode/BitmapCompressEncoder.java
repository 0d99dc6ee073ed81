/*
 * Converts a bitmap resource into a byte resource by compressing it with a fixed format and
 * quality.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapCompressEncoder implements ResourceConverter {

    /**
     * quality is passed straight to Bitmap.compress, which expects a value from 0 to 100.
     */
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapCompressEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource convert(Resource value, Options options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ((Bitmap)value.get()).compress(format, quality, outputStream);
        // The bitmap resource is recycled after its bytes are written out, so callers must not use
        // the input resource again.
        value.recycle();
        return new BytesResource(outputStream.toByteArray());
    }
}
