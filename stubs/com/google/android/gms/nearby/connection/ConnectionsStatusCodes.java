/*
 * Stand-in for Nearby Connections' ConnectionsStatusCodes (no registry serves Nearby).
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ConnectionsStatusCodes {
    public static final int STATUS_OK = CommonStatusCodes.SUCCESS;

    private ConnectionsStatusCodes() {
    }
}
