package com.quadevio.data.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Connectivity checks made before each remote call, read from the system's active network.
 */
public final class NetworkUtils {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** NET_WIFI, NET_MOBILE or NET_NONE for the active network's transport; a network without internet is NET_NONE, as for isConnected. */
    public static int getNetworkType(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return NET_NONE;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NET_WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NET_MOBILE;
        return NET_NONE;
    }

    private static NetworkCapabilities getCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return null;
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }
}
