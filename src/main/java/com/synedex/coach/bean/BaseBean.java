package com.synedex.coach.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of every reply: code 0 carries the result in data, any other code an error
 * message.
 */
public class BaseBean {

    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
