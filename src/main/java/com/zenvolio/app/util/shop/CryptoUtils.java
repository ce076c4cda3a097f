/*
 * Turns a good id and a second id into an uppercase hex token and back. encryptWithTimestamp joins
 * both ids and the current time with underscores, encrypts the string with AES under a fixed
 * 16-character key and hex-encodes the bytes; decryptGoodId reverses those steps and keeps only
 * the first field. The hex helpers carry ciphertext bytes as text in both directions.
 */
package com.zenvolio.app.util.shop;

import com.zenvolio.app.util.LogHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String encryptWithTimestamp(long goodId,long secondId) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder ciphertext = new StringBuilder();
        // Plain text has the form goodId_secondId_millis, so the same ids give different tokens at
        // different times.
        ciphertext.append(goodId).append("_").append(secondId);
        ciphertext.append("_").append(System.currentTimeMillis());
        return encrypt(ciphertext.toString(), "REPLACE_WITH_KEY");
    }

    public static String encrypt(String data, String sKey)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (sKey == null) {
            throw new IllegalArgumentException("Argument sKey is null.");
        }
        // The key must be exactly 16 characters, which as ASCII bytes gives a 16-byte AES key.
        if (sKey.length() != 16) {
            throw new IllegalArgumentException("Argument sKey'length is not 16.");
        }
        byte[] raw = sKey.getBytes("ASCII");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // Only the algorithm is named, so mode and padding are the provider's defaults, and
        // decrypt requests the same string so both sides match.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        return toHexString(encrypted);
    }



    public static String toHexString(byte b[]) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xff stops sign extension, so byte -1 gives ff rather than ffffffff; a
            // single digit such as a for byte 10 is padded to 0a and uppercased to 0A.
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1)
                plainText = "0" + plainText;

            buffer.append(plainText.toUpperCase());
        }
        return buffer.toString();
    }

    public static byte[] hexToBytes(String hexString) {
        byte[] bytes;
        // An empty string gives null instead of an empty array.
        if (hexString.length() < 1)
            return null;
        else {
            bytes = new byte[hexString.length()
                    / 2];
            for (int i = 0; i < hexString.length()
                    / 2; i++) {
                // Each byte is built from two hex digits, high times 16 plus low; FF gives 255,
                // which the cast turns into byte -1, and an odd trailing character is ignored.
                bytes[i] = (byte) (
                        Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16) * 16
                                + Integer.parseInt(hexString.substring(i * 2 + 1, i * 2+2), 16));
            }

            return bytes;
        }

    }
    public static long decryptGoodId(String hexString) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String plainText = CryptoUtils.decrypt(hexString, "REPLACE_WITH_KEY");

        // Only the first underscore-separated field is parsed; the second id and the timestamp are
        // dropped.
        String []arr=plainText.split("_");
        long goodId = Long.parseLong(arr[0]);
        LogHelper.logWarning("goodId",goodId+"");
        return goodId;
    }

    public static String decrypt(String src, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (key == null) {
            throw new IllegalArgumentException("499");
        }
        if (key.length() != 16) {
            throw new IllegalArgumentException("498");
        }
        byte[] raw = key.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        byte[] encrypted1 = hexToBytes(src);
        byte[] original = cipher.doFinal(encrypted1);
        String originalString = new String(original, "utf-8");

        return originalString;
    }

}
