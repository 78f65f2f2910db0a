package com.synedex.coach.bean;

/**
 * A notice of the notice centre, or the content of a push. type is the notice's kind
 * (COURSE_ORDER, ANNOUNCEMENT, NOTIFICATION, FRIEND), readFlag "0" for unread and "1" for read,
 * skipId what the notice points at (an order id, or the requesting user's id for FRIEND), status
 * the state of a friend request (1 waiting, 2 agreed, 3 refused), and createdAt a timestamp in
 * milliseconds as text. A push gives noType, url, orderId and orderType.
 */
public class NotificationReceiverListBean {

    private Long id;
    private String type;
    private String msgType;
    private String title;
    private String content;
    private String createdAt;
    private String readFlag;
    private String skipId;
    private int status;

    private int noType;
    private String url;
    private Long orderId;
    private String orderType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getSkipId() {
        return skipId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNoType() {
        return noType;
    }

    public void setNoType(int noType) {
        this.noType = noType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
