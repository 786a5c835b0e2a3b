// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password encryption the app applies before sending: AES/CBC/PKCS5Padding, key and IV are the
 * UTF-8 bytes of a text, zero-padded or cut to 16 bytes, the result standard Base64 on one line.
 * Each screen uses its own key/IV pair.
 */
final class Aes {

    /** Key/IV pairs by the endpoints that use them. */
    enum Keys {
        /** loginByEmail and resetPasswordForEmail. */
        LOGIN("PLACEHOLDER_CODE", "PLACEHOLDER_AESK"),
        /** registerByEmail. */
        REGISTER("AES_KEY_PLACEHLD", "AES_IV_PLACEHOLD"),
        /** updatePasswordForEmail. */
        CHANGE("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");

        final String key;
        final String iv;

        Keys(String key, String iv) {
            this.key = key;
            this.iv = iv;
        }
    }

    private Aes() {
    }

    static String encrypt(String plain, Keys keys) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, keys).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns the plain text, or null when the text is not a ciphertext of this pair. */
    static String decrypt(String base64, Keys keys) {
        if (base64 == null || base64.isBlank()) {
            return null;
        }
        try {
            byte[] in = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
            return new String(cipher(Cipher.DECRYPT_MODE, keys).doFinal(in), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, Keys keys) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(sixteen(keys.key), "AES"), new IvParameterSpec(sixteen(keys.iv)));
        return c;
    }

    private static byte[] sixteen(String text) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 16);
    }
}
