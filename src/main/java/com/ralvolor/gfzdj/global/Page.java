package com.ralvolor.gfzdj.global;

/**
 * Paging of a request: the page number (from 0) and its size.
 */
public class Page {
    private int pageNum;
    private int pageSize;

    public Page(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
