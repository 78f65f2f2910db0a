/*
 * Groups one training part and one training site with a list of TeachPlanLineBean schedule entries
 * for that pairing. Plain accessors store and return values unchanged. trainningSiteId is a boxed
 * Integer, so an unset site reads as null rather than 0.
 */
package com.synedex.coach.bean;

import java.io.Serializable;
import java.util.List;

public class TeachPlanBean implements Serializable{

    private String part;
    //训练场地id
    private Integer trainningSiteId;
    //训练场地名称
    private String trainningSiteName;

    /**
     * Null until set; the getter returns this same list, so changes a caller makes to it show up
     * in the bean.
     */
    private List<TeachPlanLineBean> coachTeachSiteList;

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public Integer getTrainningSiteId() {
        return trainningSiteId;
    }

    public void setTrainningSiteId(Integer trainningSiteId) {
        this.trainningSiteId = trainningSiteId;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    public List<TeachPlanLineBean> getCoachTeachSiteList() {
        return coachTeachSiteList;
    }

    public void setCoachTeachSiteList(List<TeachPlanLineBean> coachTeachSiteList) {
        this.coachTeachSiteList = coachTeachSiteList;
    }
}
