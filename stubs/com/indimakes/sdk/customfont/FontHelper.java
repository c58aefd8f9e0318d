package com.indimakes.sdk.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Stand-in for the bundled SDK's font helper: sets a typeface from the app's asset fonts.
 */
public class FontHelper {

    public static void applyFont(Context context, TextView textView, String fontName) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf"));
    }
}
