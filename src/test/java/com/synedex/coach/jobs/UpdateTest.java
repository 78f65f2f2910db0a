/*
 * Robolectric tests cover the update check that home runs. They check that a newer version is
 * offered, downloaded on Wi-Fi and handed to the package installer, and that a package with a
 * mismatched checksum is refused. They also check that a client below the minimum version is
 * forced to update or leave. homeOnWifi reports a connected Wi-Fi network, grants storage and
 * opens home. downloading picks the progress dialog out of the dialogs shown.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.sylatia.utils.dialog.DownLoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTest {

    private Activity homeOnWifi() {
        // The active network is a connected Wi-Fi network, the case in which the download is
        // expected to run after confirming.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return home(COACH_PHONE);
    }

    private static DownLoadingDialog downloading() {
        // Returns the first DownLoadingDialog shown, or null when none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DownLoadingDialog) {
                return (DownLoadingDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionDownloadsOnWifiAndInstalls() {
        // 1.10.0 is published before 1.9.0 and is still the one offered, so versions are compared
        // by number, not as strings and not by publish order.
        server.api().publishVersion("1.10.0");
        server.api().publishVersion("1.9.0");
        Activity home = homeOnWifi();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("新版本 V1.10.0 已更新！"));
        click(dialog().findViewById(R.id.btn_dialog_right));
        DownLoadingDialog progress = downloading();
        // The download completes within the test: progress reaches 100, and the installer starts
        // with the package MIME type while home stays open.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_download)).getProgress());
        assertTrue(texts(progress.getWindow().getDecorView()).contains("下载完成"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aPackageWhoseMd5DiffersIsNotInstalled() {
        server.api().publishVersion("1.1.0");
        // The version's listed checksum is replaced, and after confirming, the download ends in an
        // error toast with no installer started.
        server.api().setListedMd5("1.1.0", "00000000000000000000000000000000");
        homeOnWifi();
        click(dialog().findViewById(R.id.btn_dialog_right));
        assertEquals("安装包下载错误", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theSameVersionOffersNothing() {
        // With no version published, home shows no dialog.
        homeOnWifi();
        assertNull(dialog());
    }

    @Test
    public void aClientBelowTheMinimumMustUpdateOrLeave() {
        server.api().publishVersion("1.1.0");
        Activity home = homeOnWifi();
        // The minimum rises after home is open. The next check, made here by switching to the
        // account tab, shows an update dialog that cannot be cancelled, and its left button
        // finishes home.
        server.api().setMinClientVersion("1.1.0");
        click(home, R.id.rb_home_account);
        Dialog forced = dialog();
        assertTrue(texts(forced.getWindow().getDecorView()).contains("新版本 V1.1.0 已更新！"));
        assertFalse(shadowOf(forced).isCancelable());
        click(forced.findViewById(R.id.btn_dialog_left));
        assertTrue(home.isFinishing());
    }
}
