/*
 * Holds the camera request code 101 as a public static int that is not final.
 */
package com.sylatia.utils.photo;

public class PhotoConstants {

    public static int  CAMERA_REQUEST_CODE = 101;
}
