/*
 * Sets up the start screen. A three-row drawer list sends each tap through displayView, which
 * swaps the matching fragment into the content frame and hides the drawer. The action bar's home
 * button toggles the drawer's visibility. Each creation also schedules a daily repeating broadcast
 * to AlarmReceiver.
 */
package com.selvator.menshairstyle.ui.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.model.DrawerItem;
import com.selvator.menshairstyle.recievers.AlarmReceiver;
import com.selvator.menshairstyle.ui.adapter.DrawerAdapter;
import com.selvator.menshairstyle.ui.fragments.FavouriteVideosFragment;
import com.selvator.menshairstyle.ui.fragments.SettingsFragment;
import com.selvator.menshairstyle.ui.fragments.VideoListFragment;

import java.util.ArrayList;

/**
 * The start screen: a drawer of Videos, Favourites and Settings over the content they show.
 */
public class HomeActivity extends Activity {

    private ListView drawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The order of these rows fixes the positions displayView expects: 0 is Videos, 1 is
        // Favourites and 2 is Settings.
        ArrayList items = new ArrayList();
        items.add(new DrawerItem(getString(R.string.drawer_videos), R.drawable.ic_videos));
        items.add(new DrawerItem(getString(R.string.drawer_favourites), R.drawable.ic_favourites));
        items.add(new DrawerItem(getString(R.string.drawer_settings), R.drawable.ic_settings));
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(new DrawerAdapter(this, items));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
            }
        });
        // The home button opens and closes the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Only a fresh start shows the video list here; on re-creation the fragment manager
        // restores the fragment that was already in the content frame.
        if (savedInstanceState == null) {
            displayView(0);
        }
        // Runs on every creation, but the same request code and intent yield a matching
        // PendingIntent, so setRepeating replaces the earlier alarm instead of adding a second
        // one.
        scheduleReminder();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Flips between VISIBLE and GONE; returning true marks the tap as handled.
            drawerList.setVisibility(drawerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the content of the drawer row at this position and closes the drawer.
    private void displayView(int position) {
        Fragment fragment;
        // Any position other than 0 or 1 shows Settings, and only the video list is allowed to add
        // items to the action bar menu.
        if (position == 0) {
            fragment = VideoListFragment.newInstance(null);
            fragment.setHasOptionsMenu(true);
        } else if (position == 1) {
            fragment = FavouriteVideosFragment.newInstance(null);
        } else {
            fragment = new SettingsFragment();
        }
        // replace drops whatever fragment the content frame held, and commit is applied later on
        // the main looper, not before this returns.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        drawerList.setVisibility(View.GONE);
    }

    // Daily reminder: AlarmReceiver gets a broadcast once a day, starting a day from now.
    private void scheduleReminder() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        // First fires one day from now by wall-clock time, waking the device, then again every
        // INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, reminder);
    }
}
