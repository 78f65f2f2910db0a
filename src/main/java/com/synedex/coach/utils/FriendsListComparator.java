/*
 * Orders friends by the first letter of their nickname's pinyin. Names that start with a letter A
 * to Z come before all other names.
 */
package com.synedex.coach.utils;

import com.synedex.coach.bean.SearchFriendBean;

import java.util.Comparator;

public class FriendsListComparator implements Comparator<SearchFriendBean>{
    @Override
    public int compare(SearchFriendBean lhs,SearchFriendBean rhs) {
        // Names are compared by their pinyin, which gives them their index letters.
        String s1 = PinYinUtils.getPingYin(lhs.getNickName());
        String s2 = PinYinUtils.getPingYin(rhs.getNickName());
        // A one-character string's hashCode equals that character's code, so the difference sorts
        // A before B. Names with the same first letter compare as equal.
        int first1 = ("" + s1.charAt(0)).toUpperCase().hashCode();
        int first2 = ("" + s2.charAt(0)).toUpperCase().hashCode();
        boolean nonLetter1=!(first1 >= "A".hashCode() && first1 <= "Z".hashCode());
        boolean nonLetter2=!(first2 >= "A".hashCode() && first2 <= "Z".hashCode());

        if(nonLetter1 && !nonLetter2){
            return 1;
        }else if(!nonLetter1 && nonLetter2){
            return -1;
        }else{
            return first1 - first2;
        }

    }
}
