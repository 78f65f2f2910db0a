package com.sylatia.utils.emoji;

/**
 * A key of the emoji board: an emoji, or "delete" for the delete key. isDouble marks an emoji of
 * two chars (a surrogate pair).
 */
public class EmojiBean {

    public static final String DELETE = "delete";

    private final String emoji;
    public boolean isDouble;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
        this.isDouble = emoji.length() == 2;
    }

    public String getEmoji() {
        return emoji;
    }
}
