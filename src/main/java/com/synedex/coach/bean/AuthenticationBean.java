package com.synedex.coach.bean;

/**
 * What the server read from a photographed ID card, or why it could not.
 */
public class AuthenticationBean {

    private boolean success;
    private String message;
    private String cardName;
    private String cardSex;
    private String cardNo;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardSex() {
        return cardSex;
    }

    public String getCardNo() {
        return cardNo;
    }
}
