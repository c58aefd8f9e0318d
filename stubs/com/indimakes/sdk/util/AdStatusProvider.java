package com.indimakes.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the bundled SDK's status provider: 1 with an active network connection, 0 without.
 */
public class AdStatusProvider {

    private final Context context;

    public AdStatusProvider(Context context) {
        this.context = context;
    }

    public int getStatus() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? 1 : 0;
    }
}
