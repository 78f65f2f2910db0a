/*
 * One page of gold records: the record list added to the paging data inherited from Pageable.
 */
package com.synedex.coach.bean;

import java.util.List;

public class GoldOrderContent extends Pageable{
    private List<GoldRecordBean> content;

    public List<GoldRecordBean> getContent() {
        return content;
    }

    public void setContent(List<GoldRecordBean> content) {
        this.content = content;
    }
}
