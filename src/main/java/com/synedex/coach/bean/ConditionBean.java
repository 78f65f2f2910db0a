package com.synedex.coach.bean;

/**
 * What a chat history request asks for: the messages with this receiver, or only those after
 * lastTime.
 */
public class ConditionBean {

    private Long receiver;
    private Long lastTime;

    public void setReceiver(Long receiver) {
        this.receiver = receiver;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
