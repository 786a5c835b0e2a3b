// Stand-in for the BGAQRCode library, which no registry serves here: the scanner view with the
// members the app calls. The camera is a device, so its frames come from the image file named by
// the system property qrcode.camera.image (shown as the preview), decoded through zxing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends FrameLayout {
    /** The system property naming the image file the "camera" sees. */
    public static final String CAMERA_IMAGE_PROPERTY = "qrcode.camera.image";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private String imagePath;
    private boolean spotting;
    private boolean flashlight;
    private BarcodeType barcodeType = BarcodeType.ALL;
    private Map<DecodeHintType, Object> hints;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** hints (may be null) are passed to zxing as they are. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hints) {
        this.barcodeType = barcodeType == null ? BarcodeType.ALL : barcodeType;
        this.hints = hints;
    }

    /**
     * Opens the "camera": the image named by qrcode.camera.image becomes the preview. Without one
     * (unset or no such file) the delegate hears onScanQRCodeOpenCameraError.
     */
    public void startCamera() {
        if (imagePath != null) {
            return;
        }
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            main.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            });
            return;
        }
        imagePath = path;
        preview.setImageBitmap(read(path));
    }

    public void stopCamera() {
        spotting = false;
        flashlight = false;
        imagePath = null;
        preview.setImageDrawable(null);
        scanBoxView.setVisibility(GONE);
    }

    /**
     * Looks for a code in the camera's frame (opening the camera first if needed). A code found
     * goes to onScanQRCodeSuccess on the main thread, once; no code, no call.
     */
    public void startSpot() {
        startCamera();
        if (imagePath == null) {
            return;
        }
        spotting = true;
        String path = imagePath;
        main.post(() -> {
            if (!spotting || !path.equals(imagePath)) {
                return;
            }
            String text = decode(read(path));
            if (text != null && delegate != null) {
                spotting = false;
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    /** There is no lamp: only the state is kept. */
    public void openFlashlight() {
        flashlight = true;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The image, or null if unreadable. (Read as bytes: decodeFile needs JDK module opens under Robolectric.) */
    private static Bitmap read(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> all = new EnumMap<>(DecodeHintType.class);
        all.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (barcodeType == BarcodeType.ONLY_QR_CODE) {
            all.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        if (hints != null) {
            all.putAll(hints);
        }
        try {
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return new MultiFormatReader().decode(binary, all).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
