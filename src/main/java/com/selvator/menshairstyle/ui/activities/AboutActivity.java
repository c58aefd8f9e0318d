package com.selvator.menshairstyle.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.selvator.menshairstyle.R;

/**
 * Shows the app name and a short about text.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing beyond the layout; the Settings screen's About row opens it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
