package com.synedex.coach.bean;

/**
 * A friend as the friendship calls give them back.
 */
public class MyFriendBean {

    private Long id;
    private String nickName;
    private String logo;
    private String sex;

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
}
