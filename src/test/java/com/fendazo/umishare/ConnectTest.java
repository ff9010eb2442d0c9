/*
 * Robolectric tests of two phones finding each other. One phone taps Receive and advertises under
 * a ripple; the other taps Send and searches on resume once location is on. Tests compare back
 * stacks as space-separated fragment names, answer the receiver's accept dialog, and read the
 * connection text and the selectFiles chip. A connection puts homeFragment1 on top of both stacks.
 * Back then pops, asks once more, and on the next press disconnects, which the peer shows as
 * Disconnected with a reconnect chip.
 */
package com.fendazo.umishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.skyfishjy.library.RippleBackground;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Receiving, sending, connecting, back and disconnecting, two phones at a time. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @After
    public void closePhones() {
        // JUnit runs this after a failing test too, so no phone outlives the test.
        Phone.closeAll();
    }

    private static boolean rippling(Phone phone) {
        // Both the receiving and the finding screens hold a searchRadar; this reports whether its
        // ripple is animating.
        return ((RippleBackground) phone.activity.findViewById(R.id.searchRadar)).isRippleAnimationRunning();
    }

    @Test
    public void receiveAdvertisesUnderARippleUntilItsBackArrow() {
        Phone receiver = Phone.launch();
        receiver.click(R.id.recieve);
        assertEquals("homeFragment creatingDevice", receiver.backStack());
        assertTrue(rippling(receiver));

        // The toolbar's back arrow pops creatingDevice and ends the advertising. The sender that
        // comes after it finds no peer, so its stack is left on findingDevices.
        receiver.clickNavigation(R.id.toolbarcreating);
        assertEquals("homeFragment", receiver.backStack());
        Phone sender = Phone.launch();
        sender.click(R.id.send);
        sender.resume();
        assertEquals("no one advertises any more", "homeFragment findingDevices", sender.backStack());
    }

    @Test
    public void sendWithLocationOffAsksForItAndSearchesOnceItIsOn() {
        Phone receiver = Phone.launch();
        receiver.click(R.id.recieve);
        // Location is turned off only after the receiver is already advertising.
        Phone.location(false);
        Phone sender = Phone.launch();
        sender.click(R.id.send);
        assertEquals("homeFragment findingDevices", sender.backStack());
        assertEquals(View.VISIBLE, sender.visibility(R.id.enableLocationS));
        assertEquals(View.GONE, sender.visibility(R.id.radarSystem));

        // The enable button opens the system location settings. Coming back while location is
        // still off leaves the prompt showing and no search.
        sender.click(R.id.locationEnable);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(sender.activity).getNextStartedActivity().getAction());
        sender.resume();
        assertEquals("still off: no search", View.VISIBLE, sender.visibility(R.id.enableLocationS));
        assertEquals("Not connected", sender.text(R.id.conecctionAlert));

        // Once location is on, the next resume searches, finds the receiver and connects when its
        // user accepts.
        Phone.location(true);
        sender.resume();
        Phone.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, sender.visibility(R.id.radarSystem));
        assertEquals("Connected", sender.text(R.id.conecctionAlert));
    }

    @Test
    public void sendWithLocationOnWaitsForAResumeAndItsBackArrowStopsTheSearch() {
        Phone sender = Phone.launch();
        sender.click(R.id.send);
        // With location already on, the disableLocation panel shows instead of the radar until the
        // user comes back from settings.
        assertEquals(View.VISIBLE, sender.visibility(R.id.disableLocation));
        assertEquals(View.GONE, sender.visibility(R.id.radarSystem));
        sender.click(R.id.locationEnable2);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(sender.activity).getNextStartedActivity().getAction());

        // The resume after settings starts the search: the radar shows, the panel hides and the
        // ripple runs.
        sender.resume();
        assertEquals(View.VISIBLE, sender.visibility(R.id.radarSystem));
        assertEquals(View.GONE, sender.visibility(R.id.disableLocation));
        assertTrue(rippling(sender));

        // The back arrow stops the search, so a receiver launched later has no one to connect
        // with.
        sender.clickNavigation(R.id.toolbarfinding);
        assertEquals("homeFragment", sender.backStack());
        Phone receiver = Phone.launch();
        receiver.click(R.id.recieve);
        assertEquals("Not connected", receiver.text(R.id.conecctionAlert));
    }

    @Test
    public void connectedPhonesHideHomeAndOfferToSendFiles() {
        Phone receiver = Phone.launch();
        Phone sender = Phone.launch();
        sender.connectTo(receiver);
        for (Phone phone : new Phone[] {sender, receiver}) {
            // On both sides, homeFragment1 tops the stack, the home fragment under it is hidden
            // and the ripple has stopped.
            assertTrue(phone.backStack().endsWith(" homeFragment1"));
            assertTrue(phone.activity.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
            assertEquals("Connected", phone.text(R.id.conecctionAlert));
            assertEquals("Send Files", phone.text(R.id.selectFiles));
            assertFalse(rippling(phone));
        }
        // Send Files pushes transferGateway onto the stack, and the test finds that fragment
        // hidden.
        receiver.click(R.id.selectFiles);
        assertEquals("homeFragment creatingDevice homeFragment1 transferGateway", receiver.backStack());
        assertTrue(receiver.activity.getSupportFragmentManager().findFragmentByTag("transferGateway").isHidden());
    }

    @Test
    public void theReceiverSeesTheSendersNameAndCodeAndARejectedSenderStaysUnconnected() {
        Phone receiver = Phone.launch();
        receiver.click(R.id.recieve);
        Phone sender = Phone.launch();
        sender.click(R.id.send);
        sender.resume();
        // The receiver's question names the sender by Build.MODEL, and its message matches the
        // latest toast.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Accept " + Build.MODEL + "?", ((TextView) question.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(ShadowToast.getTextOfLatestToast(), ((TextView) question.findViewById(android.R.id.message)).getText().toString());

        // Rejecting leaves both phones Not connected, without homeFragment1 on top.
        Phone.answer(DialogInterface.BUTTON_NEGATIVE);
        for (Phone phone : new Phone[] {sender, receiver}) {
            assertEquals("Not connected", phone.text(R.id.conecctionAlert));
            assertFalse(phone.backStack().endsWith(" homeFragment1"));
        }
    }

    @Test
    public void aConnectionMadeWhilePausedShowsOnceOnResume() {
        Phone receiver = Phone.launch();
        receiver.click(R.id.recieve);
        // The receiver is paused before the sender connects, so the connection arrives while it is
        // in the background.
        receiver.controller.pause();
        Phone sender = Phone.launch();
        sender.click(R.id.send);
        sender.resume();
        Phone.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Connected", sender.text(R.id.conecctionAlert));
        // Its stack does not change while it is paused.
        assertEquals("homeFragment creatingDevice", receiver.backStack());

        // After resuming and idling, the status reads Connected, but homeFragment1 is pushed only
        // by the next receiver.resume().
        receiver.controller.resume();
        Phone.idle();
        assertEquals("Connected", receiver.text(R.id.conecctionAlert));
        receiver.resume();
        assertEquals("homeFragment creatingDevice homeFragment1", receiver.backStack());
    }

    @Test
    public void backPopsThenAsksAgainThenDisconnectsAndThePeerOffersToReconnect() {
        Phone receiver = Phone.launch();
        Phone sender = Phone.launch();
        sender.connectTo(receiver);
        sender.click(R.id.selectFiles);
        // The first back press pops only the file selection screen.
        sender.activity.onBackPressed();
        Phone.idle();
        assertEquals("homeFragment findingDevices homeFragment1", sender.backStack());

        // The second press only shows Press Again. The third disconnects and clears the stack down
        // to home, where Send shows again.
        sender.activity.onBackPressed();
        Phone.idle();
        assertEquals("Press Again", ShadowToast.getTextOfLatestToast());
        assertEquals("homeFragment findingDevices homeFragment1", sender.backStack());
        sender.activity.onBackPressed();
        Phone.idle();
        assertEquals("homeFragment", sender.backStack());
        assertTrue(sender.activity.findViewById(R.id.send).isShown());

        // The peer shows Disconnected, and its chip turns to reconnect, which takes it back home.
        assertEquals("Disconnected", receiver.text(R.id.conecctionAlert));
        assertEquals("reconnect", receiver.text(R.id.selectFiles));
        receiver.click(R.id.selectFiles);
        assertEquals("homeFragment", receiver.backStack());
        assertTrue(receiver.activity.findViewById(R.id.recieve).isShown());

        // With only home left, back finishes the activity.
        sender.activity.onBackPressed();
        assertTrue(sender.activity.isFinishing());
    }
}
