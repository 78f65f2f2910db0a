/*
 * Receives a list of friend entries to display, or a signal that loading them failed.
 */
package com.synedex.coach.view.inter;

import com.synedex.coach.bean.SearchFriendBean;

import java.util.List;

public interface IMyFriendsView extends IMvpView{

    void updateFriendsMsg(List<SearchFriendBean> data);

    void getFriendsMsgError();
}
