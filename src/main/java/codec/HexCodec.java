/*
 * Encodes bytes as lower-case hex, two digits each.
 */
package codec;

/**
 * Lower-case hex, two digits per byte.
 */
public final class HexCodec {

    private HexCodec() {
    }

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // A negative byte prints unsigned: (byte) -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
