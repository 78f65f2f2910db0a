package com.synedex.coach.bean;

import java.util.List;

/**
 * A page of the day's training orders.
 */
public class TrainOrderListBean extends Pageable {

    private List<TrainOrderDetailBean> content;

    public List<TrainOrderDetailBean> getContent() {
        return content;
    }
}
