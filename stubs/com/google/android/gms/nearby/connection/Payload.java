/*
 * Stand-in for Nearby Connections' Payload (no registry serves Nearby): bytes, or a stream read
 * from a ParcelFileDescriptor. Ids are unique in this process, so both phones' payloads differ.
 */
package com.google.android.gms.nearby.connection;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.atomic.AtomicLong;

public final class Payload {
    public interface Type {
        int BYTES = 1;
        int FILE = 2;
        int STREAM = 3;
    }

    public static final class Stream {
        private final ParcelFileDescriptor parcelFileDescriptor;

        private Stream(ParcelFileDescriptor parcelFileDescriptor) {
            this.parcelFileDescriptor = parcelFileDescriptor;
        }

        public ParcelFileDescriptor asParcelFileDescriptor() {
            return parcelFileDescriptor;
        }
    }

    private static final AtomicLong ids = new AtomicLong();
    private final long id;
    private final int type;
    private final byte[] bytes;
    private final Stream stream;

    private Payload(long id, int type, byte[] bytes, Stream stream) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.stream = stream;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(ids.incrementAndGet(), Type.BYTES, bytes, null);
    }

    public static Payload fromStream(ParcelFileDescriptor parcelFileDescriptor) {
        return fromStream(ids.incrementAndGet(), parcelFileDescriptor);
    }

    /** The peer's side of a stream keeps the sender's id. */
    static Payload fromStream(long id, ParcelFileDescriptor parcelFileDescriptor) {
        return new Payload(id, Type.STREAM, null, new Stream(parcelFileDescriptor));
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public byte[] asBytes() {
        return bytes;
    }

    public Stream asStream() {
        return stream;
    }
}
