package com.synedex.coach.bean;

import java.util.List;

/**
 * A page of a student's training records.
 */
public class TrainingRecordBean extends Pageable {

    private List<TrainingRecordContentBean> content;

    public List<TrainingRecordContentBean> getContent() {
        return content;
    }
}
