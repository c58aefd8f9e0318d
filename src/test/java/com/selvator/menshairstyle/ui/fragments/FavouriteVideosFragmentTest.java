/*
 * Follows a favourite through the app. Tapping a video in the grid starts VideoPlayerActivity,
 * whose button adds the video to the favourites and removes it again. The Favourites page then
 * lists the video or shows its empty notice. Another test checks the page's retry layout when
 * offline. A third pins FavoritesDatabase's rules: repeat adds are kept, removal deletes every row
 * for an id, and rows read back in insertion order with each column in place.
 */
package com.selvator.menshairstyle.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.StartHome;
import com.selvator.menshairstyle.database.FavoritesDatabase;
import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.activities.HomeActivity;
import com.selvator.menshairstyle.ui.activities.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.VideoSearchServer;

@RunWith(RobolectricTestRunner.class)
public class FavouriteVideosFragmentTest {

    private VideoSearchServer search;

    @Before
    public void startSearch() throws Exception {
        search = new VideoSearchServer();
    }

    @After
    public void stopSearch() throws Exception {
        search.close();
    }

    /**
     * Taps drawer position 1, which HomeActivity maps to Favourites. The looper is idled because
     * the fragment transaction commits asynchronously. A fresh fragment is built each time, so its
     * view reflects the database as it is now.
     */
    private static View openFavourites(HomeActivity home) {
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @Test
    public void tappedVideoIsMarkedFavouriteThenShownInFavouritesUntilRemoved() throws Exception {
        HomeActivity home = StartHome.launchHome(search);
        GridView grid = home.findViewById(R.id.gridview);
        StartHome.idleUntil(() -> grid.getCount() > 0);
        VideoItem video = (VideoItem) grid.getItemAtPosition(0);

        // Clicks the row view the adapter builds. Robolectric records the started intent instead
        // of opening the screen, so the player is built from that intent by hand.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(video.getTitle(), ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals(video.getChannelTitle(), ((TextView) player.findViewById(R.id.channel)).getText().toString());
        assertEquals(video.getDescription(), ((TextView) player.findViewById(R.id.desc)).getText().toString());
        // The player must load the embed URL formed from the video id.
        assertEquals("https://www.youtube.com/embed/" + video.getVideoId(),
                shadowOf((WebView) player.findViewById(R.id.player)).getLastLoadedUrl());
        Button favourite = player.findViewById(R.id.favourite);
        // The video is not saved yet, so the button offers to add; each click flips the label.
        assertEquals("Add to favourites", favourite.getText().toString());
        favourite.performClick();
        assertEquals("Remove from favourites", favourite.getText().toString());

        View favourites = openFavourites(home);
        GridView saved = favourites.findViewById(R.id.gridview2);
        // The page lists exactly the one video saved above.
        assertEquals(1, saved.getCount());
        assertEquals(video.getTitle(), ((VideoItem) saved.getItemAtPosition(0)).getTitle());

        favourite.performClick();
        assertEquals("Add to favourites", favourite.getText().toString());
        favourites = openFavourites(home);
        // With its only favourite removed, the page shows its empty notice instead of the grid.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nofav).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.gridview2).getVisibility());
    }

    @Test
    public void withoutNetworkRetryLayoutShowsAndItsButtonLoadsOnceBack() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection; the saved network is put back
        // later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View favourites = openFavourites(StartHome.launchHome(search));
        View retry = favourites.findViewById(R.id.refrel);
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry button re-checks the connection. Now online, the retry layout hides, and with
        // no favourites saved the empty notice shows.
        favourites.findViewById(R.id.imageButton1).performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.nofav).getVisibility());
    }

    @Test
    public void favouritesKeepRepeatsRemoveEveryRowOfAVidAndReadColumnsInOrder() {
        FavoritesDatabase favorites = new FavoritesDatabase(RuntimeEnvironment.getApplication());
        VideoItem quiff = new VideoItem("quiff02", "Quiff", "Styled with paste", "http://thumbs/q.png", "Style Lab", "barber02");
        assertEquals(0, favorites.isFavorite("quiff02"));
        favorites.addFavorite(quiff);
        // Adding the same video twice keeps two rows, hence three rows in all.
        favorites.addFavorite(quiff);
        favorites.addFavorite(new VideoItem("fade01", "Fade", "Clippers", "http://thumbs/f.png", "Barber", "barber01"));
        assertEquals(1, favorites.isFavorite("quiff02"));
        List<VideoItem> saved = favorites.getFavorites();
        assertEquals(3, saved.size());
        VideoItem first = saved.get(0);
        assertEquals("quiff02", first.getVideoId());
        assertEquals("Quiff", first.getTitle());
        // Each field must come back from its own column, so a swapped column order would show up
        // here.
        assertEquals("http://thumbs/q.png", first.getThumbnailUrl());
        assertEquals("Styled with paste", first.getDescription());

        favorites.removeFavorite("quiff02");
        assertEquals(0, favorites.isFavorite("quiff02"));
        // Removing quiff02 deletes both of its rows, leaving only fade01.
        assertEquals(1, favorites.getFavorites().size());
        assertEquals(1, favorites.isFavorite("fade01"));
    }
}
