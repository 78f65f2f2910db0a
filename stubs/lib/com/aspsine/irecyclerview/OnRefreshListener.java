/*
 * Stand-in for IRecyclerView (not served): told when the list is pulled down to refresh.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
