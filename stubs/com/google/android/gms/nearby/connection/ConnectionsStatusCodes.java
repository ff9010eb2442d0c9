/*
 * Stand-in for Nearby Connections' ConnectionsStatusCodes (no registry serves Nearby).
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ConnectionsStatusCodes {
    public static final int STATUS_OK = CommonStatusCodes.SUCCESS;
    public static final int STATUS_CONNECTION_REJECTED = 8004;

    private ConnectionsStatusCodes() {
    }
}
