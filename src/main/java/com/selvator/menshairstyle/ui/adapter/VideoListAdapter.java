/*
 * Shows a searchable list of videos. setVideos supplies the full list, VideoFilter replaces
 * filteredVideos with a subset, and every count, item and row is read from filteredVideos. Each
 * row shows its title in a custom font and a thumbnail loaded by Picasso. Each row also gets its
 * own ItemClickListener, which opens the player.
 */
package com.selvator.menshairstyle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.indimakes.sdk.customfont.FontHelper;
import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.model.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListAdapter extends BaseAdapter implements Filterable {

    Context context;
    private LayoutInflater inflater;
    /**
     * The full list, kept so that filtering can always start from every video.
     */
    List videos;
    List filteredVideos;
    VideoItem currentVideo;

    private VideoFilter filter;

    public VideoListAdapter(Context context) {
        this.context = context;
        // Creates the filter now, so that getFilter later returns this same instance.
        getFilter();
    }

    public void setVideos(List videos) {
        this.videos = videos;
        // Both fields point to the same list until a filter runs, so the whole list is shown.
        this.filteredVideos = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Checks videos for null because both lists stay null until setVideos is called.
        return videos == null ? 0 : filteredVideos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos == null ? null : filteredVideos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so each call inflates a fresh row.
        View vi = inflater.inflate(R.layout.listview_item, parent, false);
        // currentVideo is overwritten for every row bound, so it holds the last row drawn rather
        // than a user's selection.
        currentVideo = (VideoItem) filteredVideos.get(position);
        TextView title = (TextView) vi.findViewById(R.id.title);
        ImageView thumb = (ImageView) vi.findViewById(R.id.thumb);
        title.setText(currentVideo.getTitle());
        FontHelper.applyFont(context, title, "Signika-Regular");
        // The placeholder image shows until Picasso finishes loading the thumbnail.
        Picasso.with(context).load(currentVideo.getThumbnailUrl())
                .placeholder(R.drawable.temp_image)
                .into(thumb);
        vi.setOnClickListener(new ItemClickListener(this, position));
        return vi;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new VideoFilter(this);
        }
        return filter;
    }
}
