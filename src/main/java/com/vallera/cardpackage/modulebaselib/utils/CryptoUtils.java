/*
 * Wraps JCA primitives for string payloads: AES-CBC encryption and decryption keyed by UTF-8
 * strings, RSA PKCS#1 encryption and decryption, SHA-256 and MD5 hex digests, and SHA1withRSA
 * signing. Binary ciphertext, keys and signatures pass through ByteCodec to and from text, and
 * digests are turned into hex. Each method is stateless and builds a fresh Cipher, KeyFactory,
 * Signature or digest per call, so calls may come in any order and from any thread.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.ByteCodec;
import codec.HexCodec;

public abstract class CryptoUtils {
    /**
     * content is ByteCodec text of the ciphertext, and its decoded length must be a multiple of
     * the 16-byte AES block or doFinal throws IllegalBlockSizeException. Key and IV are the raw
     * UTF-8 bytes of the strings, so aesKey must encode to a valid AES key length such as 16
     * bytes, and iv must encode to exactly 16 bytes, or init throws.
     */
    public static String aesDecrypt(String content, String aesKey, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encrypted = ByteCodec.decode(content);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec =
                new IvParameterSpec(iv.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // The cipher runs without padding, so the string keeps every decrypted byte, including the
        // fill bytes that aesEncrypt appends.
        String res = new String(cipher.doFinal(encrypted), "UTF-8");
        return res;
    }


    /**
     * str is ByteCodec text of one RSA block, and privateKey is ByteCodec text of a PKCS#8-encoded
     * key. The plaintext is decoded with the platform default charset.
     */
    public static String rsaDecrypt(String str, String privateKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] strBytes = ByteCodec.decode(str.getBytes());
        byte[] encodeByte = ByteCodec.decode(privateKey);
        PrivateKey privateKey1 = null;
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(encodeByte);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        privateKey1 = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey1);
        return new String(cipher.doFinal(strBytes));
    }

    /**
     * Pads the default-charset bytes of content to whole blocks, encrypts them with AES-CBC under
     * the UTF-8 bytes of aesKey and iv, and returns the ciphertext as ByteCodec text.
     */
    public static String aesEncrypt(String content, String aesKey, String iv) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        int blockSize = cipher.getBlockSize();
        byte[] dataBytes = content.getBytes();
        int plaintextLength = dataBytes.length;
        // Padding is applied by hand because the cipher is used without padding
        int byNum = blockSize - dataBytes.length % blockSize;
        // Each fill byte equals the number of bytes added, and a full extra block is added when
        // the data is already aligned, so between 1 and blockSize bytes are always appended. With
        // 16-byte blocks, 20 bytes become 32 filled with 12, 16 bytes become 32 filled with 16,
        // and 0 bytes become 16 filled with 16.
        if (plaintextLength % blockSize != 0) {
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        } else {
            plaintextLength = plaintextLength + blockSize;
            byNum = blockSize;
        }
        byte[] plaintext = new byte[plaintextLength];
        // Filling the whole array before copying the data over its start leaves the fill value
        // only in the tail.
        Arrays.fill(plaintext, (byte) byNum);
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
        SecretKeySpec secretKeySpec =
                new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec =
                new IvParameterSpec(iv.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(plaintext);
        return new String(ByteCodec.encode(encrypted));
    }

    /**
     * publicKey is ByteCodec text of an X.509-encoded key. With PKCS#1 v1.5 padding the input may
     * be at most the modulus size minus 11 bytes, which is 245 bytes for a 2048-bit key, or
     * doFinal fails.
     */
    public static String rsaEncrypt(String str, String publicKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] bs = str.getBytes();
        byte[] decodedKey = ByteCodec.decode(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
        RSAPublicKey rsaKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        return new String(ByteCodec.encode(cipher.doFinal(bs)));
    }

    /**
     * Hashes the UTF-8 bytes of src and returns them as HexCodec text. If the algorithm or charset
     * is missing, it prints the trace and returns an empty string, so an empty result means
     * failure.
     */
    public static String sha256(String src) {
        MessageDigest sha256 = null;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
            return HexCodec.encode(sha256.digest(src.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hashes the default-charset bytes of string, whereas sha256 fixes UTF-8, so non-ASCII input
     * can hash differently on different platforms. Returns null when MD5 is unavailable.
     */
    public static String md5(String string) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            byte[] digestBytes = messageDigest;
            int length = messageDigest.length;

            for (int i = 0; i < length; ++i) {
                byte aMessageDigest = digestBytes[i];
                // %02x prints each signed byte as two lowercase hex digits, so (byte) -1 becomes
                // ff, and the 16 digest bytes give a 32-character string.
                hexString.append(String.format("%02x", aMessageDigest));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signs the raw bytes with SHA1withRSA using a PKCS#8 private key given as ByteCodec text, and
     * returns the signature as ByteCodec text. The signature is as long as the modulus, for
     * example 256 bytes for a 2048-bit key.
     */
    public static String rsaSign(byte[] str, String private_key) throws InvalidKeyException,
            NoSuchAlgorithmException,
            SignatureException, InvalidKeySpecException {
        byte[] encodeByte = ByteCodec.decode(private_key);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(encodeByte);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey1 = keyFactory.generatePrivate(
                pkcs8EncodedKeySpec);
        Signature sigEng = Signature.getInstance("SHA1withRSA");
        sigEng.initSign(privateKey1);
        sigEng.update(str);
        byte[] signature = sigEng.sign();
        return new String(ByteCodec.encode(signature));
    }
}
