/*
 * Decodes animated WebP data into AnimatedImageDrawable resources for Glide through the platform
 * ImageDecoder. buildBufferDecoder and buildStreamDecoder each wrap a new instance, holding the
 * header parsers and array pool, in an adapter for ByteBuffer or InputStream sources. Through the
 * adapter, handles asks the header parsers for the image type and accepts only ANIMATED_WEBP.
 * decode turns the input into an ImageDecoder.Source and decodes it with sizing from
 * DefaultOnHeaderDecodedListener, failing with IOException unless an AnimatedImageDrawable comes
 * back.
 */
package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

public final class AnimatedWebpDecoder {
  /**
   * Header parsers passed to ImageHeaderParserUtils.getType to detect the image type.
   */
  private final List parsers;
  /**
   * Pool lent to the stream type check for temporary byte arrays; the buffer check does not use
   * it.
   */
  private final ArrayPool byteArrayPool;

  private AnimatedWebpDecoder(List parsers, ArrayPool byteArrayPool) {
    this.parsers = parsers;
    this.byteArrayPool = byteArrayPool;
  }

  public static ResourceDecoder buildBufferDecoder(List parsers, ArrayPool byteArrayPool) {
    return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, byteArrayPool));
  }

  private boolean isAnimatedWebpType(ImageHeaderParser.ImageType imageType) {
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  public static ResourceDecoder buildStreamDecoder(List parsers, ArrayPool byteArrayPool) {
    return new StreamDecoder(new AnimatedWebpDecoder(parsers, byteArrayPool));
  }

  Resource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    // The listener applies the requested width, height and options to the decoder once the image
    // header is read.
    Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedWebpResource((AnimatedImageDrawable)drawable);
    }
    // A still image yields a different Drawable type, which is reported as a decode failure rather
    // than returned.
    throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
  }

  boolean isAnimatedWebpStream(InputStream stream) throws IOException {
    // Only ANIMATED_WEBP passes; plain WEBP and every other type give false, so the decoder
    // declines them.
    return isAnimatedWebpType(ImageHeaderParserUtils.getType(parsers, stream, byteArrayPool));
  }

  boolean isAnimatedWebpBuffer(ByteBuffer buffer) throws IOException {
    return isAnimatedWebpType(ImageHeaderParserUtils.getType(parsers, buffer));
  }

  private static final class ByteBufferDecoder implements ResourceDecoder {
    private final AnimatedWebpDecoder decoder;

    ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource decode(final Object source, final int width, final int height, final Options options) throws IOException {
      // A source that is not a ByteBuffer throws ClassCastException here rather than IOException.
      return decodeBuffer((ByteBuffer) source, width, height, options);
    }

    @Override
    public boolean handles(final Object source, final Options options) throws IOException {
      return canDecodeBuffer((ByteBuffer) source, options);
    }

    public Resource decodeBuffer(final ByteBuffer buffer, final int width, final int height, final Options options) throws IOException {
      // The buffer is handed to ImageDecoder as it is, with no copy made here.
      ImageDecoder.Source source = ImageDecoder.createSource(buffer);
      return decoder.decodeAnimated(source, width, height, options);
    }

    public boolean canDecodeBuffer(final ByteBuffer buffer, final Options options) throws IOException {
      return decoder.isAnimatedWebpBuffer(buffer);
    }
  }

  private static final class StreamDecoder implements ResourceDecoder {
    private final AnimatedWebpDecoder decoder;

    StreamDecoder(final AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource decode(final Object source, final int width, final int height, final Options options) throws IOException {
      return decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public boolean handles(final Object source, final Options options) throws IOException {
      return canDecodeStream((InputStream) source, options);
    }

    public Resource decodeStream(final InputStream inputStream, final int width, final int height, final Options options) throws IOException {
      // ByteBufferUtil.fromStream reads the rest of the stream into a ByteBuffer, so memory use
      // grows with the file size.
      ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream));
      return decoder.decodeAnimated(source, width, height, options);
    }

    public boolean canDecodeStream(final InputStream inputStream, final Options options) throws IOException {
      return decoder.isAnimatedWebpStream(inputStream);
    }
  }

  private static final class AnimatedWebpResource implements Resource {
    private final AnimatedImageDrawable drawable;

    AnimatedWebpResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public void recycle() {
      // Stops playback and drops the registered animation callbacks so the released drawable no
      // longer animates or notifies them.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Estimates two ARGB_8888 frames at 4 bytes per pixel: a 100x50 drawable gives 100*50*4*2 =
      // 40000 bytes.
      return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
    }

    @Override
    public Class getResourceClass() {
      // Reports Drawable rather than AnimatedImageDrawable as the resource class.
      return Drawable.class;
    }
  }
}
