/*
 * Stand-in for Nearby Connections' Strategy (no registry serves Nearby): the one topology the app
 * asks for.
 */
package com.google.android.gms.nearby.connection;

public final class Strategy {
    public static final Strategy P2P_POINT_TO_POINT = new Strategy();

    private Strategy() {
    }
}
