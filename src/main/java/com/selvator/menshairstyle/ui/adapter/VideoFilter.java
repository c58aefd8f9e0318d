/*
 * Narrows the adapter's videos by title. performFiltering runs off the UI thread and builds the
 * matching list, then publishResults swaps that list into the adapter and refreshes the rows.
 */
package com.selvator.menshairstyle.ui.adapter;

import android.widget.Filter;

import com.selvator.menshairstyle.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

class VideoFilter extends Filter {

    final VideoListAdapter adapter;

    VideoFilter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();
        if (constraint != null && constraint.length() > 0) {
            // A fresh list is built for each query, so the full videos list is never modified.
            ArrayList filteredVideos = new ArrayList();
            for (VideoItem video : (List<VideoItem>) adapter.videos) {
                // A case-insensitive substring match: the query "Fade" keeps a title such as "Low
                // fade cut".
                if (video.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredVideos.add(video);
                }
            }
            result.count = filteredVideos.size();
            result.values = filteredVideos;
        } else {
            result.count = adapter.videos.size();
            // A null or empty query restores the full list object itself, not a copy.
            result.values = adapter.videos;
        }
        return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredVideos = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }

}
