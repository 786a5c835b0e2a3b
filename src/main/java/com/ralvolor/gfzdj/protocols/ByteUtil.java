package com.ralvolor.gfzdj.protocols;

import java.nio.charset.StandardCharsets;

/**
 * Byte-array helpers for building and reading pile frames.
 */
public class ByteUtil {

    /**
     * BCC (block check character): init XOR-ed with every byte of buf from start, length bytes
     * long. Positions outside buf are skipped.
     */
    public static byte getBCC(byte init, int start, int length, byte[] buf) {
        byte bcc = init;
        if (buf == null) {
            return bcc;
        }
        int end = Math.min(buf.length, start + length);
        for (int i = Math.max(0, start); i < end; i++) {
            bcc ^= buf[i];
        }
        return bcc;
    }

    /**
     * XOR of all bytes as an unsigned value, 0 to 255. Null or empty gives 0.
     */
    public static int getXOR(byte[] bytes) {
        int xor = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                xor ^= b;
            }
        }
        return xor & 0xff;
    }

    /**
     * The value in byteCount bytes, most significant first: (0x1b58, 4) → 00 00 1b 58. Higher
     * bytes that do not fit are dropped.
     */
    public static byte[] intToByteArr(int value, int byteCount) {
        byte[] result = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int shift = 8 * (byteCount - 1 - i);
            result[i] = shift < 32 ? (byte) (value >>> shift) : 0;
        }
        return result;
    }

    /**
     * Bytes as lowercase hex with no separators, ready to be joined into a message body.
     */
    public static String getByteArrToStrTrim(byte[] bytes) {
        String hex = HexUtil.formatHexString(bytes);
        return hex == null ? "" : hex.trim();
    }

    /**
     * A text field of a pile frame (pile code), read as ASCII/UTF-8. The callers trim the result,
     * which strips the zero or space padding of the fixed-width field; zero bytes inside the
     * field are kept. For the bytes as hex digits use getByteArrToStrTrim.
     */
    public static String byteArrayToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * count bytes of src from begin. The range is cut to what src holds, so a short array gives a
     * shorter (possibly empty) result instead of an exception.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        if (src == null) {
            return new byte[0];
        }
        int from = Math.max(0, Math.min(begin, src.length));
        int len = Math.max(0, Math.min(count, src.length - from));
        byte[] result = new byte[len];
        System.arraycopy(src, from, result, 0, len);
        return result;
    }

    /**
     * A copy of src with b placed right after the byte at index, so (7e 7d 7e, 01, 1) gives
     * 7e 7d 01 7e. This is how MsgUtil.transData writes its escape pairs 7d 01 and 7d 02.
     */
    public static byte[] insertByte(byte[] src, byte b, int index) {
        int at = Math.max(0, Math.min(index + 1, src.length));
        byte[] result = new byte[src.length + 1];
        System.arraycopy(src, 0, result, 0, at);
        result[at] = b;
        System.arraycopy(src, at, result, at + 1, src.length - at);
        return result;
    }

    /**
     * A copy of src without the byte at index. An index outside src gives an unchanged copy.
     */
    public static byte[] removeByte(byte[] src, int index) {
        if (index < 0 || index >= src.length) {
            return src.clone();
        }
        byte[] result = new byte[src.length - 1];
        System.arraycopy(src, 0, result, 0, index);
        System.arraycopy(src, index + 1, result, index, src.length - index - 1);
        return result;
    }
}
