/*
 * Robolectric tests that connect two Phones over the in-process Nearby medium and drive transfers.
 * Chosen images, an installed app and a picked file are sent, and each must arrive byte for byte
 * in Downloads/UmiShare with matching rows on both phones. A stream cancelled from either end must
 * show as cancelled on both, and the invite button must share the app's own APK. MediaStoreRows is
 * reset before each test and every Phone is closed after it.
 */
package com.fendazo.umishare;

import static com.fendazo.umishare.ChooseFilesTest.chosen;
import static com.fendazo.umishare.ChooseFilesTest.file;
import static com.fendazo.umishare.ChooseFilesTest.image;
import static com.fendazo.umishare.ChooseFilesTest.list;
import static com.fendazo.umishare.ChooseFilesTest.pick;
import static com.fendazo.umishare.ChooseFilesTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/** Sending chosen files, receiving them, cancelling a transfer and inviting. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void mediaStore() {
        // Registers an empty MediaStore before any phone launches, so no rows or gate carry over
        // from an earlier test.
        MediaStoreRows.install();
    }

    @After
    public void closePhones() {
        Phone.closeAll();
    }

    private static View row(Phone phone, int index) {
        // Transfer rows are the gateway layout's children in send order; getChildAt gives null
        // past the last one, which the cancel test polls for.
        return ((LinearLayout) phone.activity.findViewById(R.id.transferGatewayLayout)).getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // The resource id that the cancel/open button's drawable was made from, compared with
        // R.drawable ids to tell when a row has finished.
        return shadowOf(((ImageView) row.findViewById(R.id.cancelOrOpenButton)).getDrawable()).getCreatedFromResId();
    }

    static void assertArrived(File sent, String name) throws IOException {
        File received = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "UmiShare/" + name);
        // Polls until the received file reaches the sent length, up to the ten-second limit of
        // settle, then compares every byte.
        Phone.settle(() -> received.length() == sent.length());
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(received.toPath()));
    }

    @Test
    public void chosenFilesArriveWholeInTheUmiShareFolderWithRowsOnBothPhones() throws IOException {
        File photo = file("photo.png", 300);
        File banner = file("banner.png", 1536);
        image(photo.getPath(), "1700000002");
        image(banner.getPath(), "1700000001");
        File tools = file("tools.apk", 3 << 19);
        PackageInfo toolsPackage = new PackageInfo();
        toolsPackage.packageName = "com.example.tools";
        toolsPackage.applicationInfo = new ApplicationInfo();
        toolsPackage.applicationInfo.packageName = toolsPackage.packageName;
        toolsPackage.applicationInfo.publicSourceDir = toolsPackage.applicationInfo.sourceDir = tools.getPath();
        // A label with a slash: the rows show Tools/Extra.apk, while the received file is expected
        // as Extra.apk.
        toolsPackage.applicationInfo.nonLocalizedLabel = "Tools/Extra";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(toolsPackage);
        Phone receiver = Phone.launch();
        Phone sender = Phone.launch();
        sender.connectTo(receiver);
        sender.click(R.id.selectFiles);
        RecyclerView images = list(sender, R.id.imagesList, 2);
        RecyclerView apps = list(sender, R.id.appsGrid, 2);
        tap(images, 0, 0);
        tap(images, 1, 0);
        tap(apps, 0, R.id.llt);
        File notes = file("notes.txt", 10);
        pick(sender, notes);
        sender.click(R.id.extended_fab);

        // Sending pushes a second home screen, named homeFragment1, above the findingDevices
        // entry.
        assertEquals("homeFragment findingDevices homeFragment1", sender.backStack());
        // Sizes use 1024-based units to two decimals: 300 gives 300.00 B, 1536 gives 1.50 KB, 3 <<
        // 19 = 1572864 gives 1.50 MB, and 10 gives 10.00 B.
        String[][] rows = {{"photo.png", "300.00 B"}, {"banner.png", "1.50 KB"}, {"Tools/Extra.apk", "1.50 MB"}, {"notes.txt", "10.00 B"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(row(sender, i), R.id.fileName));
            assertEquals(rows[i][1], text(row(sender, i), R.id.fileSize));
        }
        assertArrived(photo, "photo.png");
        assertArrived(banner, "banner.png");
        assertArrived(tools, "Extra.apk");
        assertArrived(notes, "notes.txt");
        for (int i = 0; i < rows.length; i++) {
            // Copied so the lambda below captures an effectively final value.
            int index = i;
            Phone.settle(() -> icon(row(sender, index)) == R.drawable.checkedpng && icon(row(receiver, index)) == R.drawable.open_transfer);
            assertEquals(rows[i][0], text(row(receiver, i), R.id.fileName));
            assertEquals(rows[i][1], text(row(receiver, i), R.id.fileSize));
        }
        assertEquals(View.GONE, receiver.visibility(R.id.shareHint));
        // After sending, the sender's chosen set is empty; the image checkboxes are hidden later,
        // so that check polls.
        assertTrue(chosen(sender).getKeysToShare().isEmpty());
        Phone.settle(() -> images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxImages).getVisibility() == View.GONE);

        row(receiver, 0).findViewById(R.id.cancelOrOpenButton).performClick();
        // Tapping a received row's button opens it: an ACTION_VIEW typed image/png whose data URI,
        // read back through the resolver, yields the photo's bytes.
        Intent view = shadowOf(receiver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        try (InputStream opened = receiver.activity.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), opened.readAllBytes());
        }
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent, so the same tap now ends in the app's no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(receiver, 0).findViewById(R.id.cancelOrOpenButton).performClick();
        assertEquals("No App Found For Opening this File", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picks a file of the given size, mostly a hole, through the videos tab's button, and taps the
     * send button; nothing runs on the main looper after the tap.
     */
    private static void sendAnyFile(Phone sender, String name, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            sparse.setLength(size);
        }
        sender.click(R.id.selectFiles);
        pick(sender, file);
        // A plain performClick, not Phone.click, so the main looper is left unrun and each test
        // chooses how far the transfer proceeds before cancelling.
        sender.activity.findViewById(R.id.extended_fab).performClick();
    }

    @Test
    public void aCancelOnEitherPhoneShowsCancelledOnBoth() throws IOException {
        Phone receiver = Phone.launch();
        Phone sender = Phone.launch();
        sender.connectTo(receiver);
        list(sender, R.id.videosList, 0);

        // 1536L << 20 is 1,610,612,736 bytes, which the row shows as 1.50 GB.
        sendAnyFile(sender, "movie.mkv", 1536L << 20);
        assertEquals("1.50 GB", text(row(sender, 0), R.id.fileSize));
        // The sender cancels; idling delivers CANCELED to both ends, so the receiver gets a
        // cancelled row for the same file.
        row(sender, 0).findViewById(R.id.cancelOrOpenButton).performClick();
        Phone.idle();
        assertEquals(View.VISIBLE, row(sender, 0).findViewById(R.id.transfereCancelled).getVisibility());
        assertEquals("movie.mkv", text(row(receiver, 0), R.id.fileName));
        assertEquals(View.VISIBLE, row(receiver, 0).findViewById(R.id.transfereCancelled).getVisibility());

        // 3 << 20 bytes, 3 MB; this time the receiver cancels.
        sendAnyFile(sender, "album.zip", 3 << 20);
        // Up to the receiver's row, and no further: the medium decides success on the main looper
        while (row(receiver, 1) == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // Before the receiver's cancel, the sender's new row is not marked as cancelled.
        assertEquals(View.GONE, row(sender, 1).findViewById(R.id.transfereCancelled).getVisibility());
        row(receiver, 1).findViewById(R.id.cancelOrOpenButton).performClick();
        Phone.idle();
        assertEquals(View.VISIBLE, row(receiver, 1).findViewById(R.id.transfereCancelled).getVisibility());
        // The receiver's cancel also reaches the sender.
        assertEquals(View.VISIBLE, row(sender, 1).findViewById(R.id.transfereCancelled).getVisibility());
    }

    @Test
    public void inviteSharesTheAppsOwnApkThroughTheFileProvider() throws IOException {
        Phone phone = Phone.launch();
        phone.click(R.id.inviteButton);
        Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fendazo.umishare.provider", apk.getAuthority());
        try (InputStream opened = phone.activity.getContentResolver().openInputStream(apk)) {
            // The streamed content must equal the installed APK at publicSourceDir byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(phone.activity.getApplicationInfo().publicSourceDir).toPath()), opened.readAllBytes());
        }
    }
}


