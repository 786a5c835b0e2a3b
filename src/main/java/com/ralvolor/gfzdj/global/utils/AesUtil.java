package com.ralvolor.gfzdj.global.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of text sent to the server (passwords, e-mail addresses).
 *
 * AES/CBC/PKCS5Padding. The key and the IV are the UTF-8 bytes of the given strings, each cut or
 * zero-padded to 16 bytes (so AES-128). The result is Base64 without line breaks. The server
 * decrypts the same way, so none of this may change on one side only.
 */
public class AesUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int BLOCK = 16;

    /**
     * @param plain text to encrypt, read as UTF-8
     * @param key   key text, cut or zero-padded to 16 bytes
     * @param iv    IV text, cut or zero-padded to 16 bytes
     * @return Base64 (NO_WRAP) of the cipher text
     */
    public static String encrypt(String plain, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(to16Bytes(key), "AES"),
                    new IvParameterSpec(to16Bytes(iv)));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // AES/CBC/PKCS5Padding with a 16-byte key and IV is always available, so this only
            // happens on a broken platform.
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    private static byte[] to16Bytes(String text) {
        byte[] out = new byte[BLOCK];
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, BLOCK));
        return out;
    }
}
