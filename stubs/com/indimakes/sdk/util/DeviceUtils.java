package com.indimakes.sdk.util;

import android.os.Build;

/**
 * Stand-in for the bundled SDK's device checks.
 */
public class DeviceUtils {

    /** Activity transitions came with SDK 21. */
    public static boolean supportsActivityTransitions() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
