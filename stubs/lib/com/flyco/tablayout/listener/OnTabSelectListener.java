/*
 * Stand-in for FlycoTabLayout (not served): told which tab was picked.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
