/*
 * Pairs an int friend status with a MyFriendBean held in field user, which is reached through
 * getMyFriendBean and setMyFriendBean.
 */
package com.synedex.coach.bean;

/**
 * <br>类描述:好友/搜索到的好友 基类
 */
public class FriendEntity {
	private int status;//好友状态
	private MyFriendBean user;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public MyFriendBean getMyFriendBean() {
		return user;
	}

	public void setMyFriendBean(MyFriendBean myFriendBean) {
		this.user = myFriendBean;
	}
}
