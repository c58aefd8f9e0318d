/*
 * Opens Settings from the drawer and checks its two preferences. Tapping About starts
 * AboutActivity for a result with an options bundle. Tapping Contact opens a chooser over a mailto
 * send that carries a set address and subject.
 */
package com.selvator.menshairstyle.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.StartHome;
import com.selvator.menshairstyle.ui.activities.AboutActivity;
import com.selvator.menshairstyle.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.VideoSearchServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void aboutOpensAboutActivityAndContactOpensTheMailChooser() throws Exception {
        // Launching home needs the search server, since the home screen starts on the video list.
        VideoSearchServer search = new VideoSearchServer();
        HomeActivity home = StartHome.launchHome(search);
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
        PreferenceScreen screen = settings.getPreferenceScreen();
        assertEquals("About", screen.findPreference(home.getString(R.string.pref_about)).getTitle());
        assertEquals("Contact us", screen.findPreference(home.getString(R.string.pref_contact)).getTitle());

        // Clicks the preference screen's first row, About; Robolectric records the start instead
        // of opening the screen.
        screen.onItemClick(null, null, 0, 0);
        ShadowActivity.IntentForResult about = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AboutActivity.class.getName(), about.intent.getComponent().getClassName());
        assertNotNull(about.options);

        // The second row, Contact, must start a chooser that wraps the SENDTO intent in
        // EXTRA_INTENT.
        screen.onItemClick(null, null, 1, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@feedback.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Men's Hairstyles Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        search.close();
    }
}
