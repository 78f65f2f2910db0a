package com.synedex.coach.bean;

/**
 * 性别（MALE:男, FEMALE:女, UNKNOW:未知）
 */
public enum Sex {
    /**
     * UserInfoBean keeps sex as an int, not this enum.
     */
    MALE, FEMALE, UNKNOW
}
