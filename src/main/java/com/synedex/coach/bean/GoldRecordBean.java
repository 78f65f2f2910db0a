/*
 * Read-only gold record: getCreatedAt and getGold turn null into 0, e.g. a missing gold amount
 * reads 0, while id, description and uid come back as stored.
 */
package com.synedex.coach.bean;

public class GoldRecordBean {
    private Long createdAt;
    private Long id;
    private Integer gold;
    private String description;
    private Long uid;

    public Long getCreatedAt() {
        return createdAt == null ? 0 : createdAt;
    }

    public Long getId() {
        return id;
    }

    public Integer getGold() {
        return gold == null ? 0 : gold;
    }

    public String getDescription() {
        return description;
    }

    public Long getUid() {
        return uid;
    }
}
