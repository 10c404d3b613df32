/*
 * Provides Kotlin-style extension helpers over ConnectivityManager and NetworkCapabilities. Each
 * one rejects a null receiver with Intrinsics, then forwards to the platform call of the same
 * purpose.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkUtilsKt {
    /**
     * Returns whatever ConnectivityManager reports, which can be null for a network it doesn't
     * know.
     */
    public static final NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(capability);
    }

    /**
     * Both the manager and the callback must be non-null, or Intrinsics throws before the platform
     * call is made.
     */
    public static final void unregisterCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
