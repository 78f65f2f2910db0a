package com.synedex.coach.bean;

/**
 * A chat message. id is its sender's user id; createdAt is in milliseconds.
 */
public class ChatMsgBean {

    private Long id;
    private String content;
    private long createdAt;
    private String logo;
    private String sex;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }
}
