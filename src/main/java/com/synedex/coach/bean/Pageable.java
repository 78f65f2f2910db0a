package com.synedex.coach.bean;

/**
 * A page: asked for by size and number (numbers start at 0), and answered with last, true for the
 * final page.
 */
public class Pageable {

    private int pageSize;
    private int pageNumber;
    private boolean last;

    public Pageable() {
    }

    public Pageable(int pageSize, int pageNumber) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isLast() {
        return last;
    }
}
