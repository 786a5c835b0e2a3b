package com.ralvolor.gfzdj.protocols;

import java.nio.charset.StandardCharsets;

/**
 * Hex text helpers for the pile protocol.
 *
 * Hex text made here is lowercase with no separators (unless a space is asked for), because the
 * receive side compares it with lowercase literals such as "7e", "1a" or "1e".
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /**
     * Turns hex text into bytes, two characters per byte. Whitespace is skipped, both cases are
     * read, a character that is not a hex digit counts as 0, and an odd last character is
     * dropped. Null or empty text gives an empty array.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return new byte[0];
        }
        StringBuilder clean = new StringBuilder(hexString.length());
        for (int i = 0; i < hexString.length(); i++) {
            char c = hexString.charAt(i);
            if (!Character.isWhitespace(c)) {
                clean.append(c);
            }
        }
        int length = clean.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = hexDigit(clean.charAt(i * 2));
            int low = hexDigit(clean.charAt(i * 2 + 1));
            d[i] = (byte) ((high << 4) | low);
        }
        return d;
    }

    private static int hexDigit(char c) {
        int v = Character.digit(c, 16);
        return v < 0 ? 0 : v;
    }

    /**
     * Bytes as lowercase hex with no separators: {0x7E, 0x00} → "7e00". Null gives null.
     */
    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Bytes as lowercase hex; with addSpace each byte is followed by a space ("7e 00 "). Null
     * gives null.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * (addSpace ? 3 : 2));
        for (byte b : data) {
            sb.append(DIGITS_LOWER[(b >> 4) & 0x0f]).append(DIGITS_LOWER[b & 0x0f]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * A number as lowercase hex, padded to an even number of digits: 10 → "0a", 300 → "012c".
     * Used for one ASCII character or a one-byte XOR value, which both give two digits.
     */
    public static String numToHex16(int num) {
        String hex = Integer.toHexString(num);
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }

    /**
     * The characters of the text, to be written one by one with numToHex16. For ASCII text each
     * character is one byte.
     */
    public static char[] StringToAsc(String content) {
        if (content == null) {
            return new char[0];
        }
        return content.toCharArray();
    }

    /**
     * The IEEE 754 single-precision bits of the value as 8 lowercase hex digits, big-endian:
     * 0f → "00000000", 1f → "3f800000".
     */
    public static String float2Hex(float value) {
        String hex = Integer.toHexString(Float.floatToIntBits(value));
        StringBuilder sb = new StringBuilder(8);
        for (int i = hex.length(); i < 8; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    /**
     * Hex text read as UTF-8 text: "414243" → "ABC". Zero bytes stay in the result as '\u0000',
     * so padding at either end goes away with trim().
     */
    public static String hexToString(String hex) {
        return new String(hexStringToBytes(hex), StandardCharsets.UTF_8);
    }
}
