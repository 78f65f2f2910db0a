package com.synedex.coach.bean;

/**
 * A published version of the app: its version name, the package's URL and the package's MD5.
 */
public class AppUpdateBean {

    private String code;
    private String url;
    private String md5;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
