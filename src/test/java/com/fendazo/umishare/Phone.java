package com.fendazo.umishare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fendazo.umishare.activityClasses.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * One phone: a MainActivity started as the launcher or a share sheet starts it, with storage and
 * location granted. Every phone of a test shares the Nearby stand-in's medium.
 */
final class Phone {
    private static final List<Phone> open = new ArrayList<>();
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private Phone(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class,
                intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup();
        activity = controller.get();
        open.add(this);
        idle();
    }

    static Phone launch() {
        return new Phone(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    static Phone share(Intent send) {
        return new Phone(send);
    }

    /** Ends every phone of the test, as leaving the app does, so that none is left advertising. */
    static void closeAll() {
        for (Phone phone : open) phone.controller.close();
        open.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the host's clock run, a little at a time, until done holds (ten seconds at most). */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void location(boolean on) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Receive on the other phone, then Send here, with location on: the way two phones connect. */
    void connectTo(Phone receiver) {
        receiver.click(R.id.recieve);
        click(R.id.send);
        resume();
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps Accept or Reject on the receiver's question about the sender that asks to connect. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Leaving the app and coming back, as from the location settings. */
    void resume() {
        controller.pause().resume();
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void clickNavigation(int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The back stack names, bottom first. */
    String backStack() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activity.getSupportFragmentManager().getBackStackEntryCount(); i++) {
            names.append(i == 0 ? "" : " ").append(activity.getSupportFragmentManager().getBackStackEntryAt(i).getName());
        }
        return names.toString();
    }
}
