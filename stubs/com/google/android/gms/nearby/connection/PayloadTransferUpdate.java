/*
 * Stand-in for Nearby Connections' PayloadTransferUpdate (no registry serves Nearby): how far one
 * payload has got.
 */
package com.google.android.gms.nearby.connection;

/**
 * Holds one payload's id, status and bytes moved so far; unlike the library class, this stub
 * offers no total byte count.
 */
public final class PayloadTransferUpdate {
    public interface Status {
        int SUCCESS = 1;
        int FAILURE = 2;
        int IN_PROGRESS = 3;
        int CANCELED = 4;
    }

    private final long payloadId;
    private final int status;
    private final long bytesTransferred;

    PayloadTransferUpdate(long payloadId, int status, long bytesTransferred) {
        this.payloadId = payloadId;
        this.status = status;
        this.bytesTransferred = bytesTransferred;
    }

    public long getPayloadId() {
        return payloadId;
    }

    public int getStatus() {
        return status;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }
}
