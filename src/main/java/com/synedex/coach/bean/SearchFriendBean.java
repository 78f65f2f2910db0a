package com.synedex.coach.bean;

/**
 * A person as friend lists and searches give them. sex is a {@link Sex} name, role STUDENT or
 * COACH, and status the friendship as a search sees it: -1 oneself, 0 not friends, 1 request
 * waiting, 2 friends, 3 refused.
 */
public class SearchFriendBean {

    private Long id;
    private String nickName;
    private String logo;
    private String sex;
    private String role;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
