package com.sylatia.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class StringUtils {

    /** Colours the first occurrence of the keyword in the text. */
    public static SpannableString changeKeyWordColor(int color, String text, String keyword) {
        return changeKeyWordColor(color, null, text, keyword);
    }

    /**
     * Colours the first occurrence of the keyword in the text and, when sizes are given, scales it
     * by the first of them.
     */
    public static SpannableString changeKeyWordColor(int color, float[] sizes, String text, String keyword) {
        SpannableString span = new SpannableString(text);
        int start = keyword == null ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            int end = start + keyword.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (sizes != null && sizes.length > 0) {
                span.setSpan(new RelativeSizeSpan(sizes[0]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** 13812345678 → 138****5678; anything shorter than 11 characters is returned as it is. */
    public static String replacePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps the first character of a name and masks the rest: 张小明 → 张**. */
    public static String replaceName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /** Keeps the first four and the last four characters of a card number and masks the rest. */
    public static String replaceCardCode(String code) {
        if (code == null || code.length() <= 8) {
            return code;
        }
        StringBuilder masked = new StringBuilder(code.substring(0, 4));
        for (int i = 4; i < code.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(code.substring(code.length() - 4)).toString();
    }
}
