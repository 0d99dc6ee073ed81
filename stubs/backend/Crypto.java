// Stand-in for the app's backend (the real one is not available): crypto helpers matching the
// client's CryptoUtils / SecurityManager.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";

    private Crypto() {
    }

    static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte x : data) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha256Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, RANDOM);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Accepts line breaks, like the client's Base64.DEFAULT decoder. */
    static byte[] unb64(String s) {
        return Base64.getMimeDecoder().decode(s);
    }

    /** RSA/ECB/PKCS1Padding, Base64 in; null when it cannot be decrypted. */
    static String rsaDecrypt(String b64, PrivateKey key) {
        if (b64 == null || b64.isEmpty()) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(unb64(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** AES-128/CBC over the bytes, padded by hand with n bytes of value n (as the client does). */
    static String aesEncrypt(String plain, String key, String iv) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        int pad = 16 - data.length % 16;
        byte[] padded = Arrays.copyOf(data, data.length + pad);
        Arrays.fill(padded, data.length, padded.length, (byte) pad);
        try {
            return b64(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverse of the client's aesEncrypt. The trailing pad bytes (1..16) are stripped rather than
     * checked; JSON never ends in them.
     */
    static String aesDecrypt(String b64, String key, String iv) {
        try {
            byte[] out = aes(Cipher.DECRYPT_MODE, key, iv).doFinal(unb64(b64.trim()));
            int n = out.length;
            while (n > 0 && out[n - 1] >= 1 && out[n - 1] <= 16) {
                n--;
            }
            return new String(out, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    /** PEM text with 64-column lines. */
    static String pem(String type, byte[] der) {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der);
        return "-----BEGIN " + type + "-----\n" + body + "\n-----END " + type + "-----\n";
    }

    /** What the client keeps of a PEM it receives: SecurityManager takes split("-----")[2]. */
    static String pemPart(String pem) {
        return pem.split("-----")[2];
    }

    /**
     * SecurityManager.makeASEKey: items split by ',', "x-y-n" hashes the running string n times
     * (lower-case SHA-256 hex), a letter appends its value; the key is the first 16 chars.
     * Returns null when the rule is malformed or yields fewer than 16 chars.
     */
    static String deriveKey(String rule, Map<String, String> letters) {
        String acc = "";
        try {
            for (String item : rule.split(",")) {
                if (item.contains("-")) {
                    int n = Integer.parseInt(item.split("-")[2]);
                    for (int i = 0; i < n; i++) {
                        acc = sha256Hex(acc);
                    }
                } else {
                    String v = letters.get(item);
                    acc = acc + (v == null ? "" : v);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return acc.length() < 16 ? null : acc.substring(0, 16);
    }
}
