/*
 * Rebuilds a VideoItem from the launching intent's extras and shows its title, channel and
 * description. It loads the embed page, made from a fixed prefix plus the video id, into a WebView
 * with JavaScript on. A button toggles the video's membership in FavoritesDatabase and relabels
 * itself after each change.
 */
package com.selvator.menshairstyle.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.database.FavoritesDatabase;
import com.selvator.menshairstyle.model.VideoItem;

/**
 * Plays one video in its embed page and keeps it in the favourites or takes it out.
 */
public class VideoPlayerActivity extends Activity {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private VideoItem video;
    private FavoritesDatabase favorites;
    private Button favouriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The extras are the ones ItemClickListener puts.
        Intent intent = getIntent();
        // An absent extra becomes a null field, since getStringExtra returns null for a missing
        // key.
        video = new VideoItem(intent.getStringExtra("id"), intent.getStringExtra("title"),
                intent.getStringExtra("desc"), intent.getStringExtra("thumb"),
                intent.getStringExtra("channel"), intent.getStringExtra("channelId"));
        ((TextView) findViewById(R.id.title)).setText(video.getTitle());
        ((TextView) findViewById(R.id.channel)).setText(video.getChannelTitle());
        ((TextView) findViewById(R.id.desc)).setText(video.getDescription());

        WebView player = (WebView) findViewById(R.id.player);
        player.getSettings().setJavaScriptEnabled(true);
        player.loadUrl(EMBED_URL + video.getVideoId());

        favorites = new FavoritesDatabase(this);
        favouriteButton = (Button) findViewById(R.id.favourite);
        showFavouriteState();
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the database at each tap rather than cached, so a change
                // made elsewhere is honoured; isFavorite answers 1 when the id is saved.
                if (favorites.isFavorite(video.getVideoId()) == 1) {
                    favorites.removeFavorite(video.getVideoId());
                } else {
                    favorites.addFavorite(video);
                }
                showFavouriteState();
            }
        });
    }

    // The button's word says what a tap does.
    private void showFavouriteState() {
        // Example: for a saved video isFavorite gives 1, so the label offers removal; otherwise it
        // offers to add.
        favouriteButton.setText(favorites.isFavorite(video.getVideoId()) == 1
                ? R.string.remove_favourite : R.string.add_favourite);
    }
}
