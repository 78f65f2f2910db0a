package com.synedex.coach.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user as /sys/universal/basic gives it, kept as the one row of its table. sex is a
 * {@link Sex} name and authentication a {@link YNEnum} name.
 */
@Entity
public class UserBasicInfoBean {

    @Id
    private Long id;
    private String name;
    private String nickName;
    private String phone;
    private String sex;
    private String logo;
    private String schoolName;
    private String cardCode;
    private String authentication;

    @Generated(hash = 1384917463)
    public UserBasicInfoBean(Long id, String name, String nickName, String phone, String sex, String logo,
                             String schoolName, String cardCode, String authentication) {
        this.id = id;
        this.name = name;
        this.nickName = nickName;
        this.phone = phone;
        this.sex = sex;
        this.logo = logo;
        this.schoolName = schoolName;
        this.cardCode = cardCode;
        this.authentication = authentication;
    }

    @Generated(hash = 1521622416)
    public UserBasicInfoBean() {
    }

    /** Real-name authentication has passed. */
    public boolean isAuth() {
        return YNEnum.YES.toString().equals(authentication);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCardCode() {
        return this.cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getAuthentication() {
        return this.authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
