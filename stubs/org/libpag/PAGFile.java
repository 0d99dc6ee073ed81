// Stand-in for org.libpag.PAGFile from Tencent's libpag, a native (C++/OpenGL) renderer that is not
// served by the package registry. It renders nothing: Load reads the .pag asset and only takes the
// main composition's length from it (frames / frame rate of the CompositionAttributes tag of the
// last composition block), so that PAGView can time the animation. Like the real library it returns
// null when the asset cannot be read; a file whose content cannot be parsed still loads, with an
// unknown length (PAGView then uses a short fixed time). Only Load and copyOriginal are used.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    // Tag codes of the PAG format (little-endian, tag header = code << 6 | length).
    private static final int TAG_END = 0;
    private static final int TAG_VECTOR_COMPOSITION = 2;
    private static final int TAG_COMPOSITION_ATTRIBUTES = 3;
    private static final int TAG_BITMAP_COMPOSITION = 45;
    private static final int TAG_VIDEO_COMPOSITION = 50;

    private PAGFile(long durationMillis) {
        super(durationMillis);
    }

    /** Loads {@code path} from the assets; null if it cannot be read. */
    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        byte[] data;
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        long duration;
        try {
            duration = readMainDurationMillis(data);
        } catch (RuntimeException e) {
            duration = -1;
        }
        return new PAGFile(duration);
    }

    /** A new, independent file object with the same content. */
    public PAGFile copyOriginal() {
        return new PAGFile(durationMillis());
    }

    /** The main (last) composition's length in ms, or -1. */
    private static long readMainDurationMillis(byte[] data) {
        if (data.length < 11 || data[0] != 'P' || data[1] != 'A' || data[2] != 'G') {
            return -1;
        }
        if (data[8] != 0) { // compressed bodies are not supported by the format either
            return -1;
        }
        long bodyLength = new Reader(data, 4, 8).uint32();
        int end = (int) Math.min(data.length, 11L + bodyLength);
        Reader body = new Reader(data, 11, end);
        long result = -1;
        while (body.remaining() >= 2) {
            int header = body.uint16();
            int code = header >>> 6;
            long length = header & 63;
            if (length == 63) {
                length = body.uint32();
            }
            if (code == TAG_END || length > body.remaining()) {
                break;
            }
            int tagStart = body.position();
            int tagEnd = tagStart + (int) length;
            if (code == TAG_VECTOR_COMPOSITION || code == TAG_BITMAP_COMPOSITION
                    || code == TAG_VIDEO_COMPOSITION) {
                long duration = readCompositionDurationMillis(new Reader(data, tagStart, tagEnd),
                        code == TAG_VIDEO_COMPOSITION);
                if (duration > 0) {
                    result = duration;
                }
            }
            body.skipTo(tagEnd);
        }
        return result;
    }

    private static long readCompositionDurationMillis(Reader reader, boolean video) {
        reader.encodedUint(); // composition id
        if (video) {
            reader.skipTo(reader.position() + 1); // has-alpha flag
        }
        while (reader.remaining() >= 2) {
            int header = reader.uint16();
            int code = header >>> 6;
            long length = header & 63;
            if (length == 63) {
                length = reader.uint32();
            }
            if (code == TAG_END || length > reader.remaining()) {
                break;
            }
            int tagEnd = reader.position() + (int) length;
            if (code == TAG_COMPOSITION_ATTRIBUTES) {
                reader.encodedUint(); // width
                reader.encodedUint(); // height
                long frames = reader.encodedUint();
                float frameRate = Float.intBitsToFloat((int) reader.uint32());
                if (frames > 0 && frameRate > 0) {
                    return Math.round(frames * 1000.0 / frameRate);
                }
                return -1;
            }
            reader.skipTo(tagEnd);
        }
        return -1;
    }

    /** Little-endian reader over data[position, end); reading past end throws. */
    private static final class Reader {
        private final byte[] data;
        private final int end;
        private int position;

        Reader(byte[] data, int start, int end) {
            this.data = data;
            this.position = start;
            this.end = end;
        }

        int position() {
            return position;
        }

        int remaining() {
            return end - position;
        }

        void skipTo(int newPosition) {
            if (newPosition > end) {
                throw new IndexOutOfBoundsException("end of PAG data");
            }
            position = newPosition;
        }

        private int u8() {
            if (position >= end) {
                throw new IndexOutOfBoundsException("end of PAG data");
            }
            return data[position++] & 0xff;
        }

        int uint16() {
            return u8() | (u8() << 8);
        }

        long uint32() {
            return (u8() | (u8() << 8) | (u8() << 16) | ((long) u8() << 24)) & 0xffffffffL;
        }

        /** Variable-length unsigned integer: 7 bits a byte, low bits first, high bit = more. */
        long encodedUint() {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = u8();
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            return value;
        }
    }
}
