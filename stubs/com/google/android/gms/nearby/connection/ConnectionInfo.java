/*
 * Stand-in for Nearby Connections' ConnectionInfo (no registry serves Nearby): handed to
 * onConnectionInitiated; the app reads nothing from it.
 */
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    ConnectionInfo() {
    }
}
