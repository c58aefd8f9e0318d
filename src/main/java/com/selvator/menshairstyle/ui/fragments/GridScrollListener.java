package com.selvator.menshairstyle.ui.fragments;

import android.widget.AbsListView;

/**
 * The video grid's scroll listener; scrolling needs nothing beyond what the grid itself does.
 */
class GridScrollListener implements AbsListView.OnScrollListener {
    /**
     * The owning fragment, passed in by the caller.
     */
    final VideoListFragment owner;

    GridScrollListener(VideoListFragment owner) {
        this.owner = owner;
    }

    /**
     * Both callbacks do nothing; scrolling starts no loading or paging.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
