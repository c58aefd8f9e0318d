/*
 * Handles clicks on the video list retry button. Each click re-reads the status into the owning
 * fragment, and only a status of 1 hides the empty layout and restarts the video loader.
 */
package com.selvator.menshairstyle.ui.fragments;

import android.view.View;

class VideoListClickListener implements View.OnClickListener {
    final VideoListFragment owner;

    VideoListClickListener(VideoListFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.adStatus = owner.adStatusProvider.getStatus();
        if (owner.adStatus == 1) {
            owner.emptyLayout.setVisibility(View.GONE);
            owner.reloadVideos();
        }
    }
}
