/*
 * Two-valued yes/no enum. YES is declared first, so its ordinal is 0 and the ordinal of NO is 1.
 */
package com.synedex.coach.bean;

public enum YNEnum {
    /**
     * 是
     */
    YES,
    /**
     * 否
     */
    NO
}
