/*
 * Stand-in for IRecyclerView (not served): a refresh header follows the pull through these calls.
 */
package com.aspsine.irecyclerview;

public interface RefreshTrigger {

    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean finished, boolean automatic, int moved);

    void onRelease();

    void onRefresh();

    void onComplete();

    void onReset();
}
