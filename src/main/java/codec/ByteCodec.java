package codec;

import android.util.Base64;

/**
 * Base64 for CryptoUtils: encode gives standard Base64 on one line (no line breaks, so results can
 * go into HTTP headers); decode accepts standard Base64 and skips line breaks.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
