package com.selvator.menshairstyle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selvator.menshairstyle.model.DrawerItem;
import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.VideoSearchServer;

/**
 * The start: opens HomeActivity in Robolectric as the launcher would, with SearchConfig.searchUrl
 * pointed at the video search stand-in on a loopback port, and prints what the home screen shows.
 * Run it with: mvn -q test -Dtest=StartHome
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        VideoSearchServer search = new VideoSearchServer();
        HomeActivity home = launchHome(search);
        final GridView grid = (GridView) home.findViewById(R.id.gridview);
        // The grid fills only after the search finishes in the background, so wait for the first
        // cell.
        idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return grid.getCount() > 0;
            }
        });

        System.out.println("Title: " + home.getActionBar().getTitle());
        ListAdapter drawer = ((ListView) home.findViewById(R.id.left_drawer)).getAdapter();
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("Drawer: " + ((DrawerItem) drawer.getItem(i)).getTitle());
        }
        for (int i = 0; i < grid.getCount(); i++) {
            System.out.println("Video: " + ((VideoItem) grid.getItemAtPosition(i)).getTitle());
        }
        search.close();
    }

    /** Points the app at the search stand-in and starts the home screen with the launcher's intent. */
    public static HomeActivity launchHome(VideoSearchServer search) {
        SearchConfig.searchUrl = search.pointAt(SearchConfig.searchUrl);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start and resume, so the Videos fragment is already committed when
        // this returns.
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /** Runs the main looper while background work goes on, until done or 10 seconds have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 seconds. It returns without failing when time runs
        // out, so callers must check the condition again.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The sleep gives background threads time to post their results; idle() then runs what
            // they queued on the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
