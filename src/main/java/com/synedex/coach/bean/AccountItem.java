package com.synedex.coach.bean;

/**
 * An item of the account menu: its icon, its name and the route it opens ("" for none).
 */
public class AccountItem {

    private final int imageResId;
    private final String itemName;
    private final String path;

    public AccountItem(int imageResId, String itemName, String path) {
        this.imageResId = imageResId;
        this.itemName = itemName;
        this.path = path;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPath() {
        return path;
    }
}
