/*
 * Robolectric tests cover starting a practice session from a scanned QR code or a typed code, and
 * the refusal of other input. scanner logs in, grants camera and storage, and opens the capture
 * screen. show creates the preview surface, reads the camera held by the scanner fragment, and
 * hands it one NV21 preview frame containing a QR code of the given text. typeCode fills the code
 * boxes one digit per box. Starting practice from the result screen marks the code used on the
 * server and finishes the screens that led there.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.synedex.coach.R;
import com.synedex.coach.global.Const;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.CaptureActivity;
import com.synedex.coach.view.activity.MyWebViewActivity;
import com.synedex.coach.view.activity.ScanCodeResultActivity;
import com.synedex.coach.view.activity.ScannerVerifyCodeActivity;
import com.sylatia.utils.ui.AuthNumberView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends AppTest {

    /**
     * Scanning this text leads to the practice request whose code is 246810.
     */
    private static final String PRACTICE_CODE = "http://m.drivingschool.example/download?key=K8H2&param=P1001&type=PRACTICE&";

    private CaptureActivity scanner() {
        login(COACH_PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(CaptureActivity.class);
    }

    /** The camera sees the QR code of the text, as a preview frame of 640 by 480 (NV21). */
    private void show(CaptureActivity scanner, String text) throws Exception {
        Fragment fragment = scanner.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container);
        // The preview is taken as the first child of the fragment's view, so this depends on that
        // layout order.
        SurfaceView preview = (SurfaceView) ((ViewGroup) fragment.getView()).getChildAt(0);
        // The device makes the preview's surface.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is private to the fragment and is read by reflection, so the name "camera"
        // must match the field.
        Field field = fragment.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(fragment);

        int width = 640;
        int height = 480;
        // An NV21 frame holds a full luma plane and then half as many chroma bytes: 640 x 480 =
        // 307200 luma bytes plus 153600, or 460800 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 makes every pixel white, and chroma 128 leaves the frame without colour.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (code.get(x, y)) {
                    // Dark modules set luma to 0. Offsets 170 and 90 centre the 300 by 300 code,
                    // since (640 - 300) / 2 = 170 and (480 - 300) / 2 = 90.
                    frame[(y + 90) * width + x + 170] = 0;
                }
            }
        }
        // The frame goes to the preview callback the scanner registered, and settle lets the scan
        // result take effect.
        shadowOf(camera).invokePreviewCallback(frame);
        settle();
    }

    private void typeCode(Activity screen, String code) {
        AuthNumberView boxes = screen.findViewById(R.id.auth_number_view);
        // Each box takes one character, so the view needs at least as many children as the code
        // has digits.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void aScannedPracticeCodeStartsPractice() throws Exception {
        CaptureActivity scanner = scanner();
        // Scanning the practice code opens the result screen. Starting practice uses up code
        // 246810 and finishes both the result and scanner screens.
        show(scanner, PRACTICE_CODE);
        Activity result = next();
        assertTrue(result instanceof ScanCodeResultActivity);
        assertTrue(texts(result).contains("李强"));
        assertTrue(texts(result).contains("学员王小明申请开始练车"));
        click(result, R.id.btn_start_practice_car);
        assertTrue(server.api().qrUsed("246810"));
        assertTrue(result.isFinishing());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void anotherWebAddressOpensTheWebViewAndOtherTextIsRefused() throws Exception {
        CaptureActivity scanner = scanner();
        show(scanner, "https://www.example.com/news");
        // A web address that is not a practice code opens the web view on that address.
        android.content.Intent page = nextIntent();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/news", page.getStringExtra(Const.WEBVIEW_URL));

        // A second scanner screen is opened for plain text, which is refused in a dialog that
        // offers to scan again.
        scanner = scanner();
        show(scanner, "hello");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("非蓝鲸驾培专属二维码"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("再扫一次"));
    }

    @Test
    public void aTypedCodeStartsPractice() {
        CaptureActivity scanner = scanner();
        // The scanner's right button leads to typing the same six-digit code by hand.
        click(scanner, R.id.right_btn);
        Activity verify = next();
        assertTrue(verify instanceof ScannerVerifyCodeActivity);
        typeCode(verify, "246810");
        click(verify, R.id.btn_scanner_verify_code_sure);
        Activity result = next();
        assertTrue(texts(result).contains("学员王小明申请开始练车"));
        click(result, R.id.btn_start_practice_car);
        assertTrue(server.api().qrUsed("246810"));
        // Starting practice also finishes the code entry screen.
        assertTrue(verify.isFinishing());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        login(COACH_PHONE);
        Activity verify = launch(ScannerVerifyCodeActivity.class);
        typeCode(verify, "999999");
        click(verify, R.id.btn_scanner_verify_code_sure);
        // An unknown code shows an invalid-code toast and opens nothing.
        assertEquals("无效的练车码", toast());
        assertEquals(null, nextIntent());
    }
}
