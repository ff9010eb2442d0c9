/*
 * Stand-in for Google Play services' Nearby entry point, which no registry serves. Each Context
 * (each activity is one phone here) gets its own ConnectionsClient; all of them share the one
 * in-process medium of ConnectionsClient.
 */
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

import java.util.Map;
import java.util.WeakHashMap;

public final class Nearby {
    private static final Map<Context, ConnectionsClient> clients = new WeakHashMap<>();

    private Nearby() {
    }

    public static synchronized ConnectionsClient getConnectionsClient(Context context) {
        ConnectionsClient client = clients.get(context);
        if (client == null) {
            client = new ConnectionsClient();
            clients.put(context, client);
        }
        return client;
    }
}
