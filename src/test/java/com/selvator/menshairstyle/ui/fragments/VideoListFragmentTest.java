/*
 * Exercises the video list as the home screen shows it, against a local search server. It covers
 * grid rows with their parsed fields, thumbnail and font, and the retry layout when offline or
 * when the search fails, with loading again from it. It also covers the loader's null result after
 * a failed reload and case-insensitive title filtering through the search view. Finally it checks
 * how JsonAssetReader and the loader treat a body that is not JSON or an item that lacks a key.
 */
package com.selvator.menshairstyle.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.SearchConfig;
import com.selvator.menshairstyle.StartHome;
import com.selvator.menshairstyle.database.JsonAssetReader;
import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.activities.HomeActivity;
import com.selvator.menshairstyle.ui.loaders.VideoListLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.VideoSearchServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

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
     * Runs the main looper until the grid has rows or idleUntil's ten seconds run out, and returns
     * the grid either way.
     */
    private static GridView loadedGrid(HomeActivity home) throws InterruptedException {
        GridView grid = home.findViewById(R.id.gridview);
        StartHome.idleUntil(() -> grid.getCount() > 0);
        return grid;
    }

    @Test
    public void gridShowsEveryParsedVideoWithThumbnailAndFont() throws Exception {
        HomeActivity home = StartHome.launchHome(search);
        GridView grid = loadedGrid(home);
        for (int i = 0; i < grid.getCount(); i++) {
            VideoItem video = (VideoItem) grid.getItemAtPosition(i);
            assertNotNull(video.getDescription());
            assertNotNull(video.getChannelTitle());
            assertNotNull(video.getChannelId());
            // The server answers with thumbnail URLs on its own address, one PNG per video id.
            assertEquals(search.url() + "/thumb/" + video.getVideoId() + ".png", video.getThumbnailUrl());
        }
        View row = grid.getAdapter().getView(0, null, grid);
        TextView title = row.findViewById(R.id.title);
        assertEquals(((VideoItem) grid.getItemAtPosition(0)).getTitle(), title.getText().toString());
        // The row title must use the bundled font file from the app's assets.
        assertEquals(Typeface.createFromAsset(home.getAssets(), "fonts/Signika-Regular.ttf"), title.getTypeface());
        ImageView thumb = row.findViewById(R.id.thumb);
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void withoutNetworkRetryLayoutShowsAndItsButtonLoadsOnceBack() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The app is offline before launch, so the first load meets no connection; the real
        // network is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = StartHome.launchHome(search);
        View retry = home.findViewById(R.id.refrel);
        GridView grid = home.findViewById(R.id.gridview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(0, grid.getCount());

        // A retry while still offline leaves the retry layout up.
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(View.VISIBLE, retry.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once back online, a retry hides the layout and loads all six videos.
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(6, loadedGrid(home).getCount());
    }

    @Test
    public void failedSearchShowsRetryLayoutAndRetryLoadsAgain() throws Exception {
        // Closing the server first makes the launch's search request fail.
        search.close();
        HomeActivity home = StartHome.launchHome(search);
        View retry = home.findViewById(R.id.refrel);
        StartHome.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The progress marker must be hidden once the failure shows.
        assertEquals(View.GONE, home.findViewById(R.id.marker_progress).getVisibility());

        search = new VideoSearchServer();
        // The new server listens on its own port, so the search URL is pointed at it before
        // retrying.
        SearchConfig.searchUrl = search.pointAt(SearchConfig.searchUrl);
        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(6, loadedGrid(home).getCount());
    }

    @Test
    public void reloadThatFailsAfterASuccessGivesNull() throws Exception {
        // Calls the loader directly on the test thread, with no fragment involved.
        VideoListLoader loader = new VideoListLoader(RuntimeEnvironment.getApplication());
        SearchConfig.searchUrl = search.pointAt(SearchConfig.searchUrl);
        assertEquals(6, loader.loadVideos().size());
        search.close();
        // A failing reload gives null rather than the six videos from the previous call.
        assertNull(loader.loadVideos());
    }

    @Test
    public void searchViewFiltersLoadedTitlesAnyCase() throws Exception {
        HomeActivity home = StartHome.launchHome(search);
        GridView grid = loadedGrid(home);
        // The search item is in the activity's options menu because displayView gave the video
        // list fragment an options menu.
        SearchView searchView = (SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.action_search).getActionView();

        // setQuery runs without submitting. The upper-case query still matches the one title
        // containing Quiff, which shows the match ignores case.
        searchView.setQuery("QUIFF", false);
        StartHome.idleUntil(() -> grid.getCount() == 1);
        assertEquals("Classic Quiff: Hairstyles for Men", ((VideoItem) grid.getItemAtPosition(0)).getTitle());
        searchView.setQuery("mohawk", false);
        StartHome.idleUntil(() -> grid.getCount() == 0);
        assertEquals(0, grid.getCount());
        // An empty query brings back all six videos.
        searchView.setQuery("", false);
        StartHome.idleUntil(() -> grid.getCount() == 6);
        assertEquals(6, grid.getCount());
    }

    @Test
    public void bodyThatIsNotJsonIsAnIOException() throws Exception {
        try {
            // The thumbnail endpoint answers with a PNG body, and readJson rethrows the resulting
            // JSONException as an IOException.
            JsonAssetReader.readJson(search.url() + "/thumb/fade01.png");
            fail("a PNG body was read as JSON");
        } catch (IOException expected) {
        }
    }

    @Test
    public void itemMissingAKeyEndsParsingAndKeepsTheItemsBeforeIt() throws Exception {
        String complete = "{\"id\":{\"videoId\":\"v1\"},\"snippet\":{\"title\":\"Complete\",\"description\":\"d\","
                + "\"channelId\":\"c\",\"channelTitle\":\"t\",\"thumbnails\":{\"high\":{\"url\":\"u\"}}}}";
        // Holds two items: the first is complete, and the second has a video id and title but no
        // channel or thumbnail keys.
        byte[] body = ("{\"items\":[" + complete + ",{\"id\":{\"videoId\":\"v2\"},\"snippet\":{\"title\":\"No channel\"}}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 on loopback lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Saved so the app's search URL can be restored at the end.
        String appSearchUrl = SearchConfig.searchUrl;
        SearchConfig.searchUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/search";
        // The shuffle puts the broken item first or second: the result is empty or the complete one.
        boolean keptComplete = false;
        // If either order is equally likely, the chance that all twenty loads put the broken item
        // first is one in 2^20, about one in a million.
        for (int i = 0; i < 20; i++) {
            List<VideoItem> videos = new VideoListLoader(RuntimeEnvironment.getApplication()).loadVideos();
            // Parsing stops at the broken item, so that item is never returned, and the complete
            // item survives only when it came first.
            assertTrue(videos.size() <= 1);
            if (videos.size() == 1) {
                assertEquals("Complete", videos.get(0).getTitle());
                keptComplete = true;
            }
        }
        server.stop(0);
        SearchConfig.searchUrl = appSearchUrl;
        assertTrue(keptComplete);
    }
}
