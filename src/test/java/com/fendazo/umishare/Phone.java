package com.fendazo.umishare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendazo.umishare.activityClasses.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** One phone: a MainActivity started as the launcher or a share sheet starts it. */
final class Phone {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private Phone(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class, intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())).setup();
        activity = controller.get();
        idle();
    }

    static Phone launch() {
        return new Phone(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    static Phone share(Intent send) {
        return new Phone(send);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app's back stack names, bottom first. */
    String backStack() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activity.getSupportFragmentManager().getBackStackEntryCount(); i++) {
            names.append(i == 0 ? "" : " ").append(activity.getSupportFragmentManager().getBackStackEntryAt(i).getName());
        }
        return names.toString();
    }

    /** Leaving the app ends its Nearby links, as MainActivity.onDestroy does. */
    void close() {
        controller.pause().stop().destroy();
        idle();
    }
}
