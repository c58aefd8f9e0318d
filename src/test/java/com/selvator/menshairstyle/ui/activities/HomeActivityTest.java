/*
 * Launches the home screen against a local video search server and checks what it shows and what
 * it schedules. One test compares the drawer rows and the loaded grid. The other fires the daily
 * alarm the activity sets, then checks the resulting notification: its icon, its texts and the
 * screen its tap opens.
 */
package com.selvator.menshairstyle.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.GridView;
import android.widget.ListView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.StartHome;
import com.selvator.menshairstyle.model.DrawerItem;
import com.selvator.menshairstyle.model.VideoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.VideoSearchServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private VideoSearchServer search;

    /**
     * Each test gets a new search server, which is closed after it.
     */
    @Before
    public void startSearch() throws Exception {
        search = new VideoSearchServer();
    }

    @After
    public void stopSearch() throws Exception {
        search.close();
    }

    @Test
    public void homeScreenShowsDrawerRowsAndTheSearchResults() throws Exception {
        HomeActivity home = StartHome.launchHome(search);
        GridView grid = home.findViewById(R.id.gridview);
        // The grid fills only after the search answer loads, so the main looper runs until the
        // grid has rows.
        StartHome.idleUntil(() -> grid.getCount() > 0);

        ListView drawer = home.findViewById(R.id.left_drawer);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getCount(); i++) {
            rows.add(((DrawerItem) drawer.getItemAtPosition(i)).getTitle());
        }
        // The rows appear in the same order HomeActivity.onCreate adds them.
        assertEquals(Arrays.asList("Videos", "Favourites", "Settings"), rows);
        // Every video the search answered is in the grid.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((VideoItem) grid.getItemAtPosition(i)).getTitle());
        }
        // Six is the number of videos the search server answers with.
        assertEquals(6, titles.size());
        assertTrue(titles.contains("Classic Quiff: Hairstyles for Men"));
    }

    @Test
    public void homeSchedulesTheDailyReminderWhichPostsTheNotification() throws Exception {
        HomeActivity home = StartHome.launchHome(search);
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        // The reminder is expected as the next scheduled alarm, repeating every INTERVAL_DAY.
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.getIntervalMs());

        // Firing delivers the alarm's broadcast to AlarmReceiver. The notification appears under
        // id 1, possibly only after more looper work, hence the wait.
        alarms.fireAlarm(reminder);
        ShadowNotificationManager notifications = shadowOf(home.getSystemService(NotificationManager.class));
        StartHome.idleUntil(() -> notifications.getNotification(1) != null);
        Notification notification = notifications.getNotification(1);
        assertNotNull(notification);
        // The icon, title and text must come from the app's own resources.
        assertEquals(R.drawable.ic_notify, notification.getSmallIcon().getResId());
        assertEquals(home.getString(R.string.not_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(home.getString(R.string.not_msg), notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's tap intent must target HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
