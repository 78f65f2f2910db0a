package com.sylatia.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Request bodies are maps turned into JSON; null values are left out.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String Map2Json(Map<String, ?> map) {
        return GSON.toJson(map);
    }
}
