/*
 * A fake content provider registered under the MediaStore authority: tests store rows per content
 * URI with add, and query answers each with a MatrixCursor of exactly the requested projection.
 * All state is static, so install clears it and registers the provider, and it should run before a
 * phone starts querying. While gate is set, each query blocks on it and records its thread and any
 * uncaught failure.
 */
package com.fendazo.umishare;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The host's MediaStore for tests: the rows each content URI holds, answered with the columns a
 * query asks for.
 */
public class MediaStoreRows extends ContentProvider {
    private static final Map<Uri, List<Map<String, String>>> rows = new HashMap<>();
    /** While set, a query waits for it to open; the threads that waited, and how they failed. */
    static CountDownLatch gate;
    static final List<Thread> waited = new CopyOnWriteArrayList<>();
    static final List<Throwable> failures = new CopyOnWriteArrayList<>();

    /** Registers an empty MediaStore; call before a phone starts. */
    static void install() {
        rows.clear();
        gate = null;
        waited.clear();
        failures.clear();
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    /** Adds a row of column, value pairs. */
    static void add(Uri table, String... columnsAndValues) {
        Map<String, String> row = new HashMap<>();
        // Arguments alternate column and value: add(uri, "_data", "/a.png", "date_added", "1")
        // stores one row of two entries.
        for (int i = 0; i < columnsAndValues.length; i += 2) row.put(columnsAndValues[i], columnsAndValues[i + 1]);
        rows.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (gate != null) {
            // Any exception that later escapes this query's thread lands in failures instead of
            // the default handler, so a test can check it after opening the gate.
            Thread.currentThread().setUncaughtExceptionHandler((thread, failure) -> failures.add(failure));
            waited.add(Thread.currentThread());
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // A URI with no rows gives an empty cursor with the requested columns rather than null;
        // selection and sortOrder are ignored, so rows come back in the order they were added.
        for (Map<String, String> row : rows.getOrDefault(uri, new ArrayList<>())) {
            Object[] values = new Object[projection.length];
            // A column the row lacks reads as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
