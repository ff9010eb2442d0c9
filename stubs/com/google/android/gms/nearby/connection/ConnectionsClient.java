/*
 * Stand-in for Nearby Connections' ConnectionsClient (no registry serves Nearby). Every client in
 * this process shares one medium: a discoverer is told of each advertiser of its service id, a
 * requested connection is made once both ends accept (either may reject it), and payloads go to the peer's
 * PayloadCallback. A stream is spooled through a file that the peer reads from its
 * ParcelFileDescriptor; it succeeds once the peer has read every byte, unless cancelled first.
 * Callbacks arrive on the main looper, as Play services delivers them.
 */
package com.google.android.gms.nearby.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionsClient {
    private static final List<ConnectionsClient> advertisers = new ArrayList<>();
    private static final List<ConnectionsClient> discoverers = new ArrayList<>();
    /** Streams under way, by payload id; cancelPayload takes them out. */
    private static final Map<Long, Link> transfers = new ConcurrentHashMap<>();
    private static final AtomicInteger endpointIds = new AtomicInteger();

    private final String endpointId = "endpoint" + endpointIds.incrementAndGet();
    private String name;
    private String serviceId;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveryServiceId;
    private EndpointDiscoveryCallback discoveryCallback;
    /** This end of each requested or made connection, by the peer's endpoint id. */
    private final Map<String, Link> links = new HashMap<>();

    /** One end of a connection: its own client, the peer, and the callbacks its app gave. */
    private static final class Link {
        final ConnectionsClient self;
        final ConnectionsClient peer;
        final ConnectionLifecycleCallback callback;
        PayloadCallback payloadCallback;

        Link(ConnectionsClient self, ConnectionsClient peer, ConnectionLifecycleCallback callback) {
            this.self = self;
            this.peer = peer;
            this.callback = callback;
        }

        /** The peer's end, once both ends have accepted. */
        Link connected() {
            Link back = peer.links.get(self.endpointId);
            return payloadCallback != null && back != null && back.payloadCallback != null ? back : null;
        }
    }

    public ConnectionsClient() {
    }

    public void startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        this.name = name;
        this.serviceId = serviceId;
        advertisingCallback = callback;
        if (!advertisers.contains(this)) advertisers.add(this);
        for (ConnectionsClient discoverer : discoverers) discoverer.found(this);
    }

    public void startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        discoveryServiceId = serviceId;
        discoveryCallback = callback;
        if (!discoverers.contains(this)) discoverers.add(this);
        for (ConnectionsClient advertiser : advertisers) found(advertiser);
    }

    private void found(ConnectionsClient advertiser) {
        EndpointDiscoveryCallback callback = discoveryCallback;
        if (advertiser != this && advertiser.serviceId.equals(discoveryServiceId)) {
            post(() -> callback.onEndpointFound(advertiser.endpointId, new DiscoveredEndpointInfo()));
        }
    }

    public void stopAdvertising() {
        advertisers.remove(this);
    }

    public void stopDiscovery() {
        discoverers.remove(this);
    }

    public void requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        for (ConnectionsClient advertiser : advertisers) {
            if (advertiser.endpointId.equals(endpointId)) {
                Link link = new Link(this, advertiser, callback);
                Link back = new Link(advertiser, this, advertiser.advertisingCallback);
                links.put(endpointId, link);
                advertiser.links.put(this.endpointId, back);
                String digits = String.format("%04d", new Random().nextInt(10_000));
                post(() -> link.callback.onConnectionInitiated(endpointId, new ConnectionInfo(advertiser.name, digits)));
                post(() -> back.callback.onConnectionInitiated(this.endpointId, new ConnectionInfo(name, digits)));
            }
        }
    }

    public void acceptConnection(String endpointId, PayloadCallback payloadCallback) {
        Link link = links.get(endpointId);
        if (link == null) return;
        link.payloadCallback = payloadCallback;
        Link back = link.connected();
        if (back != null) {
            post(() -> link.callback.onConnectionResult(endpointId, new ConnectionResolution(new Status(ConnectionsStatusCodes.STATUS_OK))));
            post(() -> back.callback.onConnectionResult(this.endpointId, new ConnectionResolution(new Status(ConnectionsStatusCodes.STATUS_OK))));
        }
    }

    /** Refuses a requested connection; both ends hear STATUS_CONNECTION_REJECTED. */
    public void rejectConnection(String endpointId) {
        Link link = links.remove(endpointId);
        if (link == null) return;
        Link back = link.peer.links.remove(this.endpointId);
        Status rejected = new Status(ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED);
        post(() -> link.callback.onConnectionResult(endpointId, new ConnectionResolution(rejected)));
        if (back != null) post(() -> back.callback.onConnectionResult(this.endpointId, new ConnectionResolution(rejected)));
    }

    /** Disconnects from every peer, which hears of it in onDisconnected, and stops advertising and discovery. */
    public void stopAllEndpoints() {
        stopAdvertising();
        stopDiscovery();
        for (Link link : links.values()) {
            Link back = link.connected();
            link.peer.links.remove(endpointId);
            if (back != null) post(() -> back.callback.onDisconnected(endpointId));
        }
        links.clear();
    }

    public void sendPayload(String endpointId, Payload payload) {
        Link link = links.get(endpointId);
        Link back = link == null ? null : link.connected();
        if (back == null) return;
        if (payload.getType() != Payload.Type.STREAM) {
            post(() -> back.payloadCallback.onPayloadReceived(this.endpointId, payload));
            update(link, payload.getId(), PayloadTransferUpdate.Status.SUCCESS, payload.asBytes().length);
            return;
        }
        File spool;
        ParcelFileDescriptor peerEnd;
        try {
            spool = File.createTempFile("payload", null);
            spool.deleteOnExit();
            peerEnd = ParcelFileDescriptor.open(spool, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            update(link, payload.getId(), PayloadTransferUpdate.Status.FAILURE, 0);
            return;
        }
        post(() -> back.payloadCallback.onPayloadReceived(this.endpointId, Payload.fromStream(payload.getId(), peerEnd)));
        transfers.put(payload.getId(), link);
        Thread transfer = new Thread(() -> stream(link, payload, spool, peerEnd));
        transfer.setDaemon(true);
        transfer.start();
    }

    private void stream(Link link, Payload payload, File spool, ParcelFileDescriptor peerEnd) {
        long id = payload.getId();
        long sent = 0;
        int status = PayloadTransferUpdate.Status.SUCCESS;
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(payload.asStream().asParcelFileDescriptor());
             OutputStream out = new FileOutputStream(spool)) {
            // The peer's read position, shared with the stream it opens on the same descriptor;
            // left open, as closing it would close the peer's descriptor
            FileChannel peerRead = new FileInputStream(peerEnd.getFileDescriptor()).getChannel();
            byte[] buffer = new byte[64 * 1024];
            for (int n; transfers.get(id) == link && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                sent += n;
                update(link, id, PayloadTransferUpdate.Status.IN_PROGRESS, sent);
            }
            while (transfers.get(id) == link && peerRead.position() < sent) {
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException e) {
            status = PayloadTransferUpdate.Status.FAILURE;
        }
        long bytes = sent;
        int outcome = status;
        // Decided on the main looper, so that a cancel made there first wins
        post(() -> {
            if (transfers.remove(id, link)) update(link, id, outcome, bytes);
        });
    }

    /** Cancels a stream under way, from either end; both ends hear CANCELED. */
    public void cancelPayload(long payloadId) {
        Link link = transfers.remove(payloadId);
        if (link != null) update(link, payloadId, PayloadTransferUpdate.Status.CANCELED, 0);
    }

    /** Tells both ends of the link how the payload stands. */
    private static void update(Link link, long payloadId, int status, long bytes) {
        PayloadTransferUpdate update = new PayloadTransferUpdate(payloadId, status, bytes);
        Link back = link.connected();
        post(() -> link.payloadCallback.onPayloadTransferUpdate(link.peer.endpointId, update));
        if (back != null) post(() -> back.payloadCallback.onPayloadTransferUpdate(link.self.endpointId, update));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
