/*
 * Stand-in for Nearby Connections' DiscoveredEndpointInfo (no registry serves Nearby): handed to
 * onEndpointFound; the app reads nothing from it.
 */
package com.google.android.gms.nearby.connection;

public final class DiscoveredEndpointInfo {
    DiscoveredEndpointInfo() {
    }
}
