/*
 * Drives the pile-binding screen end to end under Robolectric. Each test signs in, reaches binding
 * through the notice screen, and supplies a pile code in one of four ways: typed, read by the
 * camera from a generated QR image, picked from a gallery picture, or handed back as a scanner
 * result. Setup puts a comma-separated pile list in the "ble.piles" property and grants location
 * and camera, and some tests widen that list. Cleanup stops the Ble singleton, drains the main
 * looper, dismisses the shared HintDialog and clears both properties, so nothing carries into the
 * next test.
 */
package com.ralvolor.gfzdj.views.activities;

import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.deliver;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.pause;
import static com.ralvolor.gfzdj.views.activities.MoreActivityTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.com.heaton.blelibrary.ble.Ble;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvolor.gfzdj.Screens;
import com.ralvolor.gfzdj.StubHostApp;
import com.ralvolor.gfzdj.Toasts;
import com.ralvolor.gfzdj.views.customview.HintDialog;
import com.ralvolor.zdjczb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Adding a pile from the main screen's add button: its code typed or scanned, checked
 * with the stand-in, then the pile looked for over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubHostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPileActivityTest {

    @Before
    public void bluetoothAndLocation() {
        // By default only ZD0000000001 is listed. notFoundAfterTheScanOffersContinueBinding relies
        // on ZD0000000003 being absent, while foundOverBluetoothGoesOnToWifiSetup adds it.
        System.setProperty("ble.piles", "ZD0000000001");
        Application app = RuntimeEnvironment.getApplication();
        // Android Bluetooth scanning needs location permission and location switched on, so both
        // are set here. Camera is granted for scansTheCodeFromTheCamera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void cleanUp() {
        // Ble.getInstance() is a singleton that outlives the activity, so a scan or connection
        // left running would reach into the next test.
        Ble.getInstance().stopScan();
        Ble.getInstance().disconnectAll();
        // Idling runs whatever the stop and disconnect posted before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // HintDialog is one shared object whose dialog survives between tests. A leftover showing
        // dialog would satisfy the next test's isShowing waits at once.
        if (HintDialog.INSTANCE.getMDialog() != null) {
            HintDialog.INSTANCE.getMDialog().dismiss();
        }
        System.clearProperty("ble.piles");
        System.clearProperty("qrcode.camera.image");
    }

    /** Main screen → add → notice (Bluetooth on) → binding. */
    private static BindPileActivity openBinding() {
        // Each Screens.next turns the activity that the previous click started into the next
        // screen. The order is sign-in, add, then the notice's bottom button, and binding is only
        // reached after the notice.
        MainActivity main = Screens.signIn("demo@example.com", "Demo1234");
        main.findViewById(R.id.tv_add).performClick();
        NoticeActivity notice = Screens.next(main);
        notice.findViewById(R.id.bottom_btn).performClick();
        return Screens.next(notice);
    }

    private static void submit(BindPileActivity bind, String code) {
        ((EditText) bind.findViewById(R.id.input_imei)).setText(code);
        // pause() separates setting the text from the tap, in the way the other screen tests do.
        pause();
        bind.findViewById(R.id.submit).performClick();
    }

    /**
     * Waits while the clock runs: the stand-in piles answer, and the scan ends, after delays on the
     * main looper.
     */
    private static void waitWhileClockRuns(String what, long timeoutMillis, BooleanSupplier condition) {
        // Each poll moves the main looper's clock 100 ms before checking. Delayed posts such as
        // the 10 s scan end therefore run after about 100 polls.
        Screens.waitUntil(what, timeoutMillis, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String nextScreen(Activity activity, long timeout) {
        // peek leaves the intent queued, so a caller can still take it with
        // getNextStartedActivity, as foundOverBluetoothGoesOnToWifiSetup does.
        waitWhileClockRuns("the next screen", timeout, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    private static String code(BindPileActivity bind) {
        // Reads back what the screen put in the code field, after typing or after a scan result.
        return ((EditText) bind.findViewById(R.id.input_imei)).getText().toString();
    }

    @Test
    public void foundOverBluetoothGoesOnToWifiSetup() {
        // Listing ZD0000000003 here lets the scan find the submitted code.
        System.setProperty("ble.piles", "ZD0000000001,ZD0000000003");
        BindPileActivity bind = openBinding();
        submit(bind, "ZD0000000003");

        assertEquals(WifiSetActivity.class.getName(), nextScreen(bind, 10_000));
        // Takes the intent that nextScreen only peeked at.
        Intent wifi = shadowOf(bind).getNextStartedActivity();
        assertEquals("ZD0000000003", wifi.getStringExtra("ble_name"));
        // The extra must be present and empty. getStringExtra would return null if it were
        // missing, and null would fail this check.
        assertEquals("", wifi.getStringExtra("pile_server_url"));
    }

    @Test
    public void notFoundAfterTheScanOffersContinueBinding() {
        // Under the default list the code is never found, so the scan runs to its end.
        BindPileActivity bind = openBinding();
        submit(bind, "ZD0000000003");
        // The 15 s budget of clock steps covers the 10 s scan named in the label, plus the dialog
        // appearing afterwards.
        waitWhileClockRuns("the 10 s scan to end", 15_000, () -> HintDialog.INSTANCE.getMDialog() != null
                && HintDialog.INSTANCE.getMDialog().isShowing());
        assertEquals(bind.getString(R.string.no_matching_bt), HintDialog.INSTANCE.getBinding().tvContent.getText().toString());
        assertEquals(View.VISIBLE, HintDialog.INSTANCE.getBinding().tvSure.getVisibility());

        // Continuing carries the code to AddPileActivity. The false default in getBooleanExtra
        // makes the next check fail if "is_config" is not sent.
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        Intent add = shadowOf(bind).getNextStartedActivity();
        assertEquals(AddPileActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("is_config", false));
        assertEquals("ZD0000000003", add.getStringExtra("ble_name"));
    }

    /** An empty code is refused; an unknown one offers the report, which ends on the main screen. */
    @Test
    public void emptyCodeIsRefusedAndUnknownCodeIsReported() {
        BindPileActivity bind = openBinding();
        submit(bind, "");
        // The empty code is refused with a toast before any check of the code.
        assertTrue(toasted(bind.getString(R.string.null_pileCode)));

        submit(bind, "ZD9999999999");
        // No clock steps are needed here, unlike the scan waits: a plain wait is used for the code
        // check.
        Screens.waitUntil("the code check", 10_000, () -> HintDialog.INSTANCE.getMDialog() != null
                && HintDialog.INSTANCE.getMDialog().isShowing());
        assertEquals(bind.getString(R.string.pile_code_error), HintDialog.INSTANCE.getBinding().tvContent.getText().toString());
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        // The same HintDialog is reused, so the wait needs both conditions. The dialog must be
        // showing and its text must have changed to commit_error; the first dialog is still
        // showing with pile_code_error, so isShowing alone would pass at once.
        Screens.waitUntil("the report", 10_000, () -> HintDialog.INSTANCE.getMDialog().isShowing()
                && bind.getString(R.string.commit_error).equals(HintDialog.INSTANCE.getBinding().tvContent.getText().toString()));
        HintDialog.INSTANCE.getBinding().tvSure.performClick();
        // Confirming the report ends on the main screen, within a 1 s clock budget.
        assertEquals(MainActivity.class.getName(), nextScreen(bind, 1000));
    }

    @Test
    public void scansTheCodeFromTheCamera() throws Exception {
        // The QR text is a slash-separated ZDC path. Split on "/", its parts are ZDC, SHOP1, x,
        // ZD0000000003, and so on, and the fourth part is the code expected in the field.
        File image = picture("ZDC/SHOP1/x/ZD0000000003/DC1/1", "target/qr-pile.png");
        System.setProperty("qrcode.camera.image", image.getAbsolutePath());

        BindPileActivity bind = openBinding();
        bind.findViewById(R.id.iv_scan).performClick();
        ScannerActivity scanner = Screens.next(bind);
        // The scanner finishes once it has read a code. deliver then passes its result back to the
        // binding screen.
        Screens.waitUntil("the code read", 5000, scanner::isFinishing);
        deliver(bind, scanner);
        assertEquals("ZD0000000003", code(bind));
    }

    /** The gallery, played by the test, hands back the path of a picture without a code, then of one with a pile's code. */
    @Test
    public void readsTheCodeFromAnAlbumPicture() throws Exception {
        // Gallery access is granted separately because only this test uses the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BindPileActivity bind = openBinding();
        bind.findViewById(R.id.iv_scan).performClick();
        ScannerActivity scanner = Screens.next(bind);

        File blank = new File("target/album-blank.png");
        // A new TYPE_INT_RGB image starts all black, so it holds no QR code to find.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", blank);
        pick(scanner, blank);
        Screens.waitUntil("the verdict", 5000, () -> scanner.getString(R.string.The_QR_code_is_not_recognized).equals(Toasts.latest()));
        // After a failed read the scanner stays open so another picture can be picked.
        assertFalse(scanner.isFinishing());

        // Plain text that is not a ZDC path comes back unchanged as the code.
        pick(scanner, picture("ZD0000000001", "target/album-pile.png"));
        Screens.waitUntil("the code read", 5000, scanner::isFinishing);
        deliver(bind, scanner);
        assertEquals("ZD0000000001", code(bind));
    }

    private static void pick(ScannerActivity scanner, File picture) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 500 ms are ignored
        scanner.findViewById(R.id.tv_album).performClick();
        // Idling lets the album click start its gallery intent before the test takes it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(scanner).getNextStartedActivity();
        // The test answers as the gallery would, with RESULT_OK and the picture's file path as the
        // result's data Uri.
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture.getAbsolutePath())));
    }

    /** A PNG of the QR code of text, made with zxing. */
    static File picture(String text, String path) throws Exception {
        // Encodes at 300×300, the same size as the image below, so each pixel maps to one matrix
        // cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage png = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells become black and all others white, including the margin that
                // QRCodeWriter leaves clear.
                png.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(path);
        ImageIO.write(png, "png", file);
        return file;
    }

    /** What the scanner returns: a ZDC code gives its fourth part, other text is the code itself. */
    @Test
    public void readsTheScannedText() {
        BindPileActivity bind = openBinding();
        bind.findViewById(R.id.iv_scan).performClick();
        // The one request intent is reused for several results, each handed to the screen in turn.
        Intent request = shadowOf(bind).getNextStartedActivity();
        // A plain code is taken as it is.
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("pileCode", "ZD0000000005"));
        assertEquals("ZD0000000005", code(bind));

        // "ZDC/SHOP/ZD0000000006" splits into only three parts (ZDC, SHOP, ZD0000000006), so it
        // has no fourth part. It is refused with a toast and the field keeps ZD0000000005.
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("pileCode", "ZDC/SHOP/ZD0000000006"));
        assertTrue(toasted(bind.getString(R.string.Please_Scan_the_correct_QR_code)));
        assertEquals("ZD0000000005", code(bind));
        // An empty scan result and a cancelled result with null data both leave the field
        // unchanged.
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("pileCode", ""));
        assertEquals("ZD0000000005", code(bind));
        shadowOf(bind).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("ZD0000000005", code(bind));
    }
}
