/*
 * Stand-in for Nearby Connections' ConnectionResolution (no registry serves Nearby): the outcome
 * of a connection request, with Play services' own Status.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
    private final Status status;

    ConnectionResolution(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
