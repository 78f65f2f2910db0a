package com.synedex.coach.bean;

import java.util.List;

/**
 * A page of the comments on the coach.
 */
public class CoachEvaluateBean extends Pageable {

    private List<CoachEvaluateListBean> content;

    public List<CoachEvaluateListBean> getContent() {
        return content;
    }
}
