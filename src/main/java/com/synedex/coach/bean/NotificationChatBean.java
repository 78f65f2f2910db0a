package com.synedex.coach.bean;

/**
 * A conversation of the notice centre: the friend (id, nickname, avatar, sex), the last message
 * and its time, and readFlag 0 while it has unread messages.
 */
public class NotificationChatBean {

    private Long id;
    private String nickName;
    private String logo;
    private String sex;
    private String content;
    private long createdAt;
    private int readFlag;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
