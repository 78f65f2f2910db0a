/*
 * A list row fixed at construction: a name, a SearchFriendBean and an int type, each read back
 * through its getter, with no setters to change them.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

/**
 * <br>类描述:列表显示class
 */
public class FriendsListBean implements Serializable {
	private String mName;
	private SearchFriendBean mFriendBean;
	private int mType;

	public FriendsListBean(String name, SearchFriendBean friendBean, int type) {
		mName = name;
		mFriendBean = friendBean;
		mType = type;
	}

	public String getmName() {
		return mName;
	}

	public int getmType() {
		return mType;
	}

	public SearchFriendBean getmFriendBean() {
		return mFriendBean;
	}
}
