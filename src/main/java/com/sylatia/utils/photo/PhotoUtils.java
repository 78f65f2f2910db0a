package com.sylatia.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture for the screen: a new photo from the camera (request 100) or one picked from the
 * album (request 101). The screen hands its results back through onActivityResult, and the
 * callback receives the picture's file.
 */
public class PhotoUtils {

    public static final int REQUEST_TAKE_PHOTO = 100;
    public static final int REQUEST_PICK_PHOTO = 101;

    private final Activity activity;
    private File photoFile;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }

    /** The camera writes the photo into a file of the app's cache, shared by its FileProvider. */
    public void takePhoto() {
        photoFile = newFile();
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    private File newFile() {
        File folder = new File(activity.getExternalCacheDir(), "photo");
        folder.mkdirs();
        return new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPickPhotoFinishback callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onPickFailed();
        } else if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null) {
            callback.onPickSuccessed(photoFile.getAbsolutePath());
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
            // The album hands a content URI; its picture is copied to a file of our own.
            File copy = newFile();
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                callback.onPickSuccessed(copy.getAbsolutePath());
            } catch (IOException e) {
                callback.onPickFailed();
            }
        } else {
            callback.onPickFailed();
        }
    }

    public interface OnPickPhotoFinishback {
        void onPickSuccessed(String path);

        void onPickFailed();
    }
}
