package com.synedex.coach.bean;

import java.util.List;

/**
 * A page of the coach's students.
 */
public class MyStudentBean extends Pageable {

    private List<MyStudentContentBean> content;

    public List<MyStudentContentBean> getContent() {
        return content;
    }
}
