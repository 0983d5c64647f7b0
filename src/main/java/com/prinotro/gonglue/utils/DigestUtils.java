/*
 * Computes MD5 and SHA-1 digests as lowercase hex strings and Base64-encodes strings. md5 uses the
 * platform default charset and sha1Hex uses UTF-8. Each digest byte becomes two hex characters,
 * high nibble first.
 */
package com.prinotro.gonglue.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static String md5(String string) {
        return md5Hex(string.getBytes());
    }

    public static final String md5Hex(byte[] data) {
        final char[] HEX_DIGITS =
                { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

        String digestHex = null;
        try {
            MessageDigest digest1 = MessageDigest.getInstance("MD5");
            digest1.update(data);
            byte[] digest = digest1.digest();
            char[] chars = new char[digest.length * 2];
            int i = 0;
            for (byte b : digest) {
                // b is sign-extended to int before shifting, so the mask is needed: byte 0xAB
                // gives indexes 10 then 11, written "AB" and lowercased to "ab".
                chars[i++] = HEX_DIGITS[b >>> 4 & 0xF];
                chars[i++] = HEX_DIGITS[b & 0xF];
            }
            digestHex = new String(chars).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when MD5 cannot be computed, since the exception is only printed.
        return digestHex;
    }

    public static String sha1Hex(String s) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = s.getBytes("utf-8");
            digest.update(bytes, 0, bytes.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return toHex(digest.digest());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The body runs twice per byte, first with the high nibble in k and then, once i
            // reaches 1, with the low nibble; 0x3C appends '3' then 'c'.
            for (int i = 0, k = b >>> 4 & 0xF; ; b &= 0xF) {
                if (k >= 0 && k <= 9) {
                    sb.append((char) (k + '0')); //0123456789
                } else {
                    sb.append((char) (k - 10 + 'a')); //abcdef
                }
                if (i++ >= 1) break; //仅做两次循环
                k = b & 0xF;  // 8位 转 16进制转 2位(16进制取后4位)
            }
        }
        return sb.toString();
    }

    public static String base64Encode(String string) {
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(string.getBytes(), Base64.NO_WRAP);
    }
}
