/*
 * Settings screen built from the settings_preferences XML, with clicks on single preferences
 * routed by key. The about key opens AboutActivity, using a scene transition animation when the
 * device supports activity transitions. The contact key opens an email chooser with a feedback
 * subject.
 */
package com.selvator.menshairstyle.ui.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.indimakes.sdk.util.DeviceUtils;
import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.ui.activities.AboutActivity;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference){
        super.onPreferenceTreeClick(preferenceScreen, preference);
        // Clicks on a nested PreferenceScreen are left to the superclass call above.
        if (preference instanceof PreferenceScreen) {
        } else {
            // contentEquals compares the clicked key with the string resource. A preference
            // without a key would make getKey return null here.
            if(preference.getKey().contentEquals(getString(R.string.pref_about))) {
                Intent startTabIntent = new Intent(getActivity(), AboutActivity.class);
                if (DeviceUtils.supportsActivityTransitions())
                    startActivity(startTabIntent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                else
                    startActivity(startTabIntent);
            }
            else if(preference.getKey().contentEquals(getString(R.string.pref_contact)))
            {
                sendFeedbackEmail();
            }
        }
        // Returns false for every preference, so the click is reported as not consumed.
        return false;
    }

    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle email. The
        // subject is the app name followed by " Feedback".
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","support@feedback.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) +" Feedback");
        startActivity(Intent.createChooser(emailIntent, "Send Feeback"));
    }
}
