/*
 * Stand-in for Nearby Connections' ConnectionLifecycleCallback (no registry serves Nearby).
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/**
 * Play services' class also has a non-abstract onBandwidthChanged callback with an empty default
 * body; this stub has only these three abstract methods.
 */
public abstract class ConnectionLifecycleCallback {
    public abstract void onConnectionInitiated(@NonNull String endpointId, @NonNull ConnectionInfo connectionInfo);

    public abstract void onConnectionResult(@NonNull String endpointId, @NonNull ConnectionResolution resolution);

    public abstract void onDisconnected(@NonNull String endpointId);
}
