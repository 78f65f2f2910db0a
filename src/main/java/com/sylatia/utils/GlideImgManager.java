package com.sylatia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from the network into image views; avatars fall back to a default head for the
 * person's sex.
 */
public class GlideImgManager {

    private static GlideImgManager instance;

    public static synchronized GlideImgManager getInstance() {
        if (instance == null) {
            instance = new GlideImgManager();
        }
        return instance;
    }

    private static int defaultHead(boolean female) {
        return female ? R.mipmap.icon_head_female : R.mipmap.icon_head_male;
    }

    private void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context.getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /** @param sex "FEMALE" for a woman's default head; anything else gets a man's */
    public void loadHeadImageView(Context context, String url, ImageView imageView, String sex) {
        load(context, url, imageView, defaultHead("FEMALE".equals(sex)));
    }

    public void loadImageView(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.icon_head_male);
    }

    /** @param sex 1 for a woman's default head, anything else for a man's */
    public void loadImageView(Context context, int sex, String url, ImageView imageView) {
        load(context, url, imageView, defaultHead(sex == 1));
    }
}
