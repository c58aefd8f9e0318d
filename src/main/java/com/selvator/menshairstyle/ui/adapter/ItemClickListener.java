/*
 * Opens the video player for one row. On click it takes the video at the stored position from the
 * adapter's filtered list and records it as the adapter's current video. It then starts
 * VideoPlayerActivity with that video's fields as string extras.
 */
package com.selvator.menshairstyle.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.activities.VideoPlayerActivity;

class ItemClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    final int position;

    ItemClickListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The video is looked up at click time, so the position indexes whatever filtered list the
        // adapter holds at that moment.
        owner.currentVideo = (VideoItem) owner.filteredVideos.get(position);
        Intent intent = new Intent(owner.context, VideoPlayerActivity.class);
        intent.putExtra("title", owner.currentVideo.getTitle());
        intent.putExtra("id", owner.currentVideo.getVideoId());
        intent.putExtra("thumb", owner.currentVideo.getThumbnailUrl());
        intent.putExtra("desc", owner.currentVideo.getDescription());
        intent.putExtra("channel", owner.currentVideo.getChannelTitle());
        intent.putExtra("channelId", owner.currentVideo.getChannelId());
        owner.context.startActivity(intent);
    }
}
