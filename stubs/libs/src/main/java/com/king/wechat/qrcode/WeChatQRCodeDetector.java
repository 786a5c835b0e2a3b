// Stand-in for the WeChatQRCode library (OpenCV's WeChat QR detector), which no registry serves
// here: decodes the QR codes of a picture through zxing. The app's source tree keeps this
// library's R class (com/king/wechat/qrcode/R.java) beside it.
package com.king.wechat.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class WeChatQRCodeDetector {
    private WeChatQRCodeDetector() {
    }

    /** Nothing to load: zxing needs no model files. */
    public static void init(Context context) {
    }

    /** The texts of the QR codes in bitmap; empty when there are none (or bitmap is null). */
    public static List<String> detectAndDecode(Bitmap bitmap) {
        List<String> texts = new ArrayList<>();
        if (bitmap == null) {
            return texts;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            for (Result r : new QRCodeMultiReader().decodeMultiple(binary, hints)) {
                texts.add(r.getText());
            }
        } catch (ReaderException e) {
            // no QR code in the picture
        }
        return texts;
    }
}
