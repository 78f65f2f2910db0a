/*
 * Drives the identity-card authentication flow end to end under Robolectric, with the device
 * camera replaced by the shadow class set on the class. The helpers build on each other.
 * cameraPage logs in, grants the permissions and launches the unfinished-authentication page.
 * previewReady fires surfaceCreated so the page can open its camera. photograph chains both and
 * presses the shutter. The tests then follow each newly started activity (the confirmation page,
 * the finish page and home) and check the local user record and the fake server's stored field.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.synedex.coach.R;
import com.synedex.coach.bean.UserBasicInfoBean;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.host.ShadowPhotoCamera;
import com.synedex.coach.view.activity.AuthenticationFinishActivity;
import com.synedex.coach.view.activity.AuthenticationSureActivity;
import com.synedex.coach.view.activity.AuthenticationUnFinishActivity;
import com.synedex.coach.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives views and bitmaps real drawing under Robolectric, and the camera
 * shadow stands in for the device camera.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPhotoCamera.class)
public class AuthenticationTest extends AppTest {

    /** The card is photographed on the camera page. */
    private Activity photograph(String phone) {
        Activity camera = cameraPage(phone);
        previewReady(camera);
        click(camera, R.id.iv_btn_take_photo);
        return camera;
    }

    /** The camera page, opened with the camera allowed, before its preview's surface is made. */
    private Activity cameraPage(String phone) {
        login(phone);
        // Both permissions are granted before the launch, so the page starts already holding them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(AuthenticationUnFinishActivity.class);
    }

    /** The preview's surface is made, which opens the camera. */
    private static void previewReady(Activity camera) {
        SurfaceView preview = camera.findViewById(R.id.surface_view);
        // Robolectric's fake holder keeps the callbacks the page registered. Calling
        // surfaceCreated on each one plays the moment a real surface becomes ready.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    @Test
    public void aPhotographedCardIsConfirmedAndAuthenticates() {
        // The phone chosen decides the fixture user. This user's card is read successfully, while
        // the next test's user is refused.
        Activity camera = photograph("13800000002");
        Activity sure = next();
        assertTrue(sure instanceof AuthenticationSureActivity);
        assertTrue(texts(sure).contains("真实姓名  王芳"));
        assertTrue(texts(sure).contains("性   别  女"));
        assertTrue(texts(sure).contains("证件号码  110101199002022345"));

        click(sure, R.id.btn_authentication_sure);
        UserBasicInfoBean user = DaoManager.getInstance().getUserBasicInfoBean();
        assertEquals("YES", user.getAuthentication());
        assertEquals("王芳", user.getName());
        assertEquals("110101199002022345", user.getCardCode());
        // The server-side user with id 2 must be updated as well, not only the local database row.
        assertEquals("YES", server.api().userField(2, "authentication"));
        assertTrue(camera.isFinishing());
        assertTrue(sure.isFinishing());

        Activity finish = next();
        assertTrue(finish instanceof AuthenticationFinishActivity);
        // The name keeps its first character and the card number keeps its first four and last
        // four digits. The other ten digits of eighteen become stars.
        assertEquals("王*", text(finish, R.id.tv_authentication_name));
        assertEquals("1101**********2345", text(finish, R.id.tv_authentication_number));

        Activity home = launch(HomeActivity.class);
        // Once the stored user is authenticated, home no longer offers the authenticate link.
        assertNull(withText(home.getWindow().getDecorView(), "去认证"));
    }

    @Test
    public void anUnreadableCardIsRefusedInADialog() {
        Activity camera = photograph("13800000003");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("未能识别身份证，请重新拍摄"));
        assertTrue(camera.findViewById(R.id.iv_btn_take_photo).isClickable());
        // No activity is started, so the user stays on the camera page with the shutter still
        // usable for a retake.
        assertNull(nextIntent());
    }

    @Test
    public void aFailedPictureLeavesTheShutterForAnotherTry() {
        Activity camera = cameraPage("13800000002");
        // Before the preview's surface is made there is no camera, and the picture fails at once.
        click(camera, R.id.iv_btn_take_photo);
        assertNull(nextIntent());
        assertTrue(camera.findViewById(R.id.iv_btn_take_photo).isClickable());
        previewReady(camera);
        // Once the surface is made, the same shutter succeeds, which shows the earlier failure
        // left nothing stuck.
        click(camera, R.id.iv_btn_take_photo);
        assertTrue(next() instanceof AuthenticationSureActivity);
    }
}
