package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.wechat.qrcode.WeChatQRCodeDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/** The PickerView, BGAQRCode and WeChatQRCode stand-ins (pictures need native graphics). */
@Config(application = android.app.Application.class)
public class LibraryStubsTest {

    static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
    static void find(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }
    @Test
    public void picker() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(new FrameLayout(a));
        List<Date> got = new ArrayList<>();
        TimePickerView pv = new TimePickerBuilder(a, (date, v) -> got.add(date))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setSubmitText("Confirm").setCancelText("Cancel").setTextColorCenter(0xFF0000FF)
                .setTitleBgColor(0xFF0C3C5D).setBgColor(0xFF055681).setTextColorOut(0xFFFFFFFF)
                .build();
        pv.show();
        shadowOf(Looper.getMainLooper()).idle(); // lays the picker out
        List<WheelView> wheels = new ArrayList<>();
        collect(a.getWindow().getDecorView(), wheels);
        assertEquals(6, wheels.size());
        Calendar now = Calendar.getInstance();
        WheelView hour = wheels.get(3), min = wheels.get(4);
        assertEquals(View.VISIBLE, hour.getVisibility());
        assertEquals(View.GONE, wheels.get(0).getVisibility());
        assertEquals(now.get(Calendar.HOUR_OF_DAY), hour.getCurrentItem());
        // drag the hour wheel up by ~2 items
        int[] sel = {-1};
        hour.setOnItemSelectedListener(i -> sel[0] = i);
        long t = SystemClock.uptimeMillis();
        int startItem = hour.getCurrentItem();
        float ih = hour.getHeight() / 5f;
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - 2 * ih, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - 2 * ih, 0));
        assertEquals(Math.min(23, startItem + 2), hour.getCurrentItem());
        assertEquals(hour.getCurrentItem(), sel[0]);
        List<View> ok = new ArrayList<>();
        find(a.getWindow().getDecorView(), "Confirm", ok);
        ok.get(0).performClick();
        assertEquals(1, got.size());
        Calendar c = Calendar.getInstance(); c.setTime(got.get(0));
        assertEquals(hour.getCurrentItem(), c.get(Calendar.HOUR_OF_DAY));
        assertEquals(min.getCurrentItem(), c.get(Calendar.MINUTE));
        assertEquals(now.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        List<WheelView> after = new ArrayList<>();
        collect(a.getWindow().getDecorView(), after);
        assertEquals(0, after.size());

        // date picker
        got.clear();
        new TimePickerBuilder(a, (date, v) -> got.add(date)).setType(new boolean[]{true, true, true, false, false, false}).build().show();
        ok.clear(); find(a.getWindow().getDecorView(), "OK", ok);
        ok.get(0).performClick();
        c.setTime(got.get(0));
        assertEquals(now.get(Calendar.YEAR), c.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.MONTH), c.get(Calendar.MONTH));
        assertEquals(now.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    static File qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File f = File.createTempFile("qrcode", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    @After
    public void clearImage() {
        System.clearProperty("qrcode.camera.image");
    }

    @Test
    public void qr() throws Exception {
        File f = qrPng("ZDC/1/2/ZD0000000001/4/5");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ZBarView z = new ZBarView(a, null);
        a.setContentView(z);
        List<String> events = new ArrayList<>();
        z.setDelegate(new QRCodeView.Delegate() {
            public void onScanQRCodeSuccess(String result) { events.add("ok:" + result); }
            public void onCameraAmbientBrightnessChanged(boolean isDark) {}
            public void onScanQRCodeOpenCameraError() { events.add("error"); }
        });
        System.clearProperty("qrcode.camera.image");
        z.startCamera();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error]", events.toString());
        events.clear();
        System.setProperty("qrcode.camera.image", f.getPath());
        z.startCamera();
        z.startSpotAndShowRect();
        z.setType(BarcodeType.ONLY_QR_CODE, null);
        z.getScanBoxView().setTipText("Put the code in the frame");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok:ZDC/1/2/ZD0000000001/4/5]", events.toString());
        z.openFlashlight(); z.closeFlashlight(); z.stopCamera(); z.onDestroy();
        byte[] raw = java.nio.file.Files.readAllBytes(f.toPath()); Bitmap bm = android.graphics.BitmapFactory.decodeByteArray(raw, 0, raw.length);
        assertEquals("[ZDC/1/2/ZD0000000001/4/5]", WeChatQRCodeDetector.detectAndDecode(bm).toString());
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        assertTrue(WeChatQRCodeDetector.detectAndDecode(blank).isEmpty());
        assertTrue(WeChatQRCodeDetector.detectAndDecode(null).isEmpty());
    }
}
