/*
 * Robolectric tests that drive MainActivity through Phone objects. They cover choosing from the
 * four picker tabs, playing songs, picking any file through the document picker and opening the
 * app from a share sheet. Each test adds its MediaStore rows before it launches a phone. Helpers
 * wait for lists to fill and tap rows or their buttons. They read back the chosen files from the
 * activity's ShareFilesList view model, the badge number on extended_fab, and the resource an
 * ImageView's drawable was made from.
 */
package com.fendazo.umishare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.fragments.ShareFilesList;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Choosing files, previewing a song, sending any file and sharing into the app. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFilesTest {
    @Before
    public void mediaStore() {
        // Installs the row store before each test, ahead of any image, video or song call that
        // adds to it.
        MediaStoreRows.install();
    }

    @After
    public void closePhones() {
        // JUnit runs this after a failing test too, so no phone carries over into the next test.
        Phone.closeAll();
    }

    /** A file of the given size in external storage, with bytes that tell its position. */
    static File file(String name, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        byte[] bytes = new byte[size];
        // Byte i is (i * 31 + name length) cut to 8 bits. For example, in photo.png (9 characters)
        // byte 2 is 2 * 31 + 9 = 71, so files of equal size but with names of different length
        // hold different bytes.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + name.length());
        Files.write(file.toPath(), bytes);
        return file;
    }

    static Uri contentUri(File file) {
        // Gives the file a content Uri under the app's FileProvider authority, which is the form a
        // picker or share sheet hands over.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.fendazo.umishare.provider", file);
    }

    /** Picks the file through the videos tab's button, as the document picker returns it. */
    static ShadowActivity.IntentForResult pick(Phone phone, File file) {
        phone.click(R.id.button);
        // The shadow only records the start for a result, which is fed straight back as RESULT_OK
        // with the file's Uri as data, as if the user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(phone.activity).getNextStartedActivityForResult();
        shadowOf(phone.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contentUri(file)));
        // Returned so a test can check the action and request code that were asked for.
        return pick;
    }

    static ShareFilesList chosen(Phone phone) {
        // Using the activity as the owner gives the same ShareFilesList on every call for that
        // activity.
        return new ViewModelProvider(phone.activity).get(ShareFilesList.class);
    }

    /** The list once its background load has reached the screen and laid out its rows. */
    static RecyclerView list(Phone phone, int id, int rows) {
        RecyclerView list = phone.activity.findViewById(id);
        // When rows - 1 has a view holder, the last row is laid out. When rows is 0, only an
        // adapter with an empty count is needed.
        Phone.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    /** Taps a row's view, or the row itself when viewId is 0. */
    static void tap(RecyclerView list, int position, int viewId) {
        // A row that is not laid out has no view holder, so this fails; list() waits for the rows
        // first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View view = viewId == 0 ? row : row.findViewById(viewId);
        view.performClick();
        Phone.idle();
    }

    static int badge(View fab) {
        // The badge is drawn on the fab's overlay, which keeps its drawables in private fields
        // read by reflection; the last drawable is taken as the badge.
        Object overlay = ReflectionHelpers.getField(fab.getOverlay(), "mOverlayViewGroup");
        List<Drawable> drawables = ReflectionHelpers.getField(overlay, "mDrawables");
        return ((BadgeDrawable) drawables.get(drawables.size() - 1)).getNumber();
    }

    static int drawable(RecyclerView list, int position, int viewId) {
        ImageView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        // The source resource id is compared with box_outline, box_outline_checked, play_circle or
        // pause_circle.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void image(String path, String dateAdded) {
        // The _ID column gets the same text as DATE_ADDED, so images added under different dates
        // also get different ids.
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, path,
                MediaStore.Images.Media._ID, dateAdded, MediaStore.Images.Media.DATE_ADDED, dateAdded);
    }

    private static void video(String path) {
        // Every video row gets _ID 2 and the same DATE_ADDED, and its display name is the last
        // part of its path.
        MediaStoreRows.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, path,
                MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName(), MediaStore.Video.Media.DATE_ADDED, "1700000000",
                MediaStore.Video.Media._ID, "2");
    }

    private static void song(String title, String path, String size) {
        // TITLE is set on its own, apart from DISPLAY_NAME, so a title can differ from the file
        // name or be empty.
        MediaStoreRows.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.TITLE, title,
                MediaStore.Audio.Media.DATA, path, MediaStore.Audio.Media.SIZE, size,
                MediaStore.Audio.Media.DISPLAY_NAME, new File(path).getName());
    }

    @Test
    public void sendFilesShowsFourTabsAndATapTogglesEachKindOfFileWithACountBadge() throws IOException {
        // The image and the video are real files; the song exists only as a row.
        image(file("photo.png", 300).getPath(), "1700000000");
        video(file("clip.mp4", 300).getPath());
        song("Tune", "/storage/emulated/0/Music/tune.mp3", "2048");
        Phone receiver = Phone.launch();
        Phone sender = Phone.launch();
        // Once connected, selectFiles reads Send Files, and the click opens the tabs.
        sender.connectTo(receiver);
        sender.click(R.id.selectFiles);

        TabLayout tabs = sender.activity.findViewById(R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = tabs.getTabAt(i).getText().toString();
        assertArrayEquals(new String[] {"Apps", "Images", "Videos", "Music"}, titles);
        // Each picker lists one row; in the apps grid that row is the app itself, named UmiShare
        // below.
        RecyclerView apps = list(sender, R.id.appsGrid, 1);
        RecyclerView images = list(sender, R.id.imagesList, 1);
        RecyclerView videos = list(sender, R.id.videosList, 1);
        RecyclerView songs = list(sender, R.id.songList, 1);
        View fab = sender.activity.findViewById(R.id.extended_fab);
        // Nothing is chosen yet, so the fab is hidden.
        assertEquals(View.GONE, fab.getVisibility());

        // Images and videos toggle when the whole row is tapped, songs on selectButton, and apps
        // on llt.
        tap(images, 0, 0);
        assertEquals(View.VISIBLE, images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxImages).getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(1, badge(fab));
        tap(videos, 0, 0);
        tap(songs, 0, R.id.selectButton);
        assertEquals(R.drawable.box_outline_checked, drawable(songs, 0, R.id.selectButton));
        tap(apps, 0, R.id.llt);
        // The keys come back in tap order: image 500, video 100, song 200, app 0. The names drop
        // the extension, and the song goes under its title.
        assertEquals(Arrays.asList(500, 100, 200, 0), chosen(sender).getKeysToShare());
        assertEquals("photo", chosen(sender).getFilesToShare().get(500).getFileName());
        assertEquals("clip", chosen(sender).getFilesToShare().get(100).getFileName());
        assertEquals("Tune", chosen(sender).getFilesToShare().get(200).getFileName());
        assertEquals("UmiShare", chosen(sender).getFilesToShare().get(0).getFileName());
        assertEquals(4, badge(fab));

        // A second tap on each file drops it. Only the video, key 100, is left, and the badge
        // falls to 1.
        tap(images, 0, 0);
        assertEquals(View.GONE, images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxImages).getVisibility());
        tap(songs, 0, R.id.selectButton);
        assertEquals(R.drawable.box_outline, drawable(songs, 0, R.id.selectButton));
        tap(apps, 0, R.id.llt);
        assertEquals(Arrays.asList(100), chosen(sender).getKeysToShare());
        assertEquals(1, badge(fab));
        tap(videos, 0, 0);
        assertTrue(chosen(sender).getKeysToShare().isEmpty());
        // Hiding the fab is awaited, not asserted at once, so it may finish after the tap returns.
        Phone.settle(() -> fab.getVisibility() != View.VISIBLE);
    }

    @Test
    public void musicListsSongsFourFoldersDeepAndItsPlayButtonPlaysPausesAndSwitches() {
        // Two rows are expected: deeper.mp3 lies one folder below the others, and untitled.mp3 has
        // an empty title.
        song("Beta", "/storage/emulated/0/Music/beta.mp3", "1048576");
        song("alpha", "/storage/emulated/0/Music/alpha.mp3", "1536");
        song("Deeper", "/storage/emulated/0/Music/Albums/deeper.mp3", "1000");
        song("", "/storage/emulated/0/Music/untitled.mp3", "1000");
        for (String name : new String[] {"alpha", "beta"}) {
            // Only alpha and beta get media info, which the shadow player needs to prepare a path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/storage/emulated/0/Music/" + name + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        Phone phone = Phone.launch();
        RecyclerView songs = list(phone, R.id.songList, 2);
        View first = songs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("alpha", ((android.widget.TextView) first.findViewById(R.id.songName)).getText().toString());
        // The size is shown in kilobytes to two decimals: 1536 / 1024 = 1.50 KB.
        assertEquals("1.50 KB", ((android.widget.TextView) first.findViewById(R.id.songSize)).getText().toString());

        // One tap plays and shows pause, and the next pauses and shows play. Playing row 0 and
        // then tapping row 1 switches: row 0 goes back to play and row 1 shows pause.
        tap(songs, 0, R.id.playButton);
        assertEquals(R.drawable.pause_circle, drawable(songs, 0, R.id.playButton));
        tap(songs, 0, R.id.playButton);
        assertEquals(R.drawable.play_circle, drawable(songs, 0, R.id.playButton));
        tap(songs, 0, R.id.playButton);
        tap(songs, 1, R.id.playButton);
        assertEquals(R.drawable.play_circle, drawable(songs, 0, R.id.playButton));
        assertEquals(R.drawable.pause_circle, drawable(songs, 1, R.id.playButton));
    }

    @Test
    public void aSongThatFailsToOpenIsTriedAgainOnTheNextTapAndLeavingTheListReleasesThePlayer() {
        String path = "/storage/emulated/0/Music/alpha.mp3";
        song("alpha", path, "1000");
        // Setting this path throws IOException in the shadow, so the first tap cannot start it and
        // the icon stays play.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreadable"));
        Phone phone = Phone.launch();
        RecyclerView songs = list(phone, R.id.songList, 1);
        tap(songs, 0, R.id.playButton);
        assertEquals(R.drawable.play_circle, drawable(songs, 0, R.id.playButton));

        // Clearing the shadow's static state removes the exception, and the media info is added
        // back so the next tap can open the path.
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        tap(songs, 0, R.id.playButton);
        assertEquals(R.drawable.pause_circle, drawable(songs, 0, R.id.playButton));
        // The adapter's private player is taken before the activity goes, to check its state
        // afterwards.
        MediaPlayer player = ReflectionHelpers.getField(songs.getAdapter(), "mediaPlayer");
        // Pausing, stopping and destroying the activity must release the player, which leaves it
        // in END.
        phone.controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** Detaches and attaches each picker, as a pager does with a page it lets go. */
    private static void remakePickers(Phone phone) {
        // The pickers are children of the filesSelection fragment, so its child manager is the one
        // that can detach them.
        FragmentManager pickers = phone.activity.getSupportFragmentManager().findFragmentByTag("filesSelection").getChildFragmentManager();
        for (Fragment picker : pickers.getFragments()) {
            // commitNow makes each detach finish, tearing the view down, before the attach builds
            // it again.
            pickers.beginTransaction().detach(picker).commitNow();
            pickers.beginTransaction().attach(picker).commitNow();
        }
    }

    @Test
    public void remadePickersListEachFileOnceAndATapDropsAFileChosenBefore() throws IOException {
        image(file("photo.png", 300).getPath(), "1700000000");
        video(file("clip.mp4", 300).getPath());
        song("Tune", "/storage/emulated/0/Music/tune.mp3", "2048");
        Phone phone = Phone.launch();
        int[][] pickers = {{R.id.appsGrid, R.id.llt}, {R.id.imagesList, 0}, {R.id.videosList, 0}, {R.id.songList, R.id.selectButton}};
        // Each picker is tapped on the view that toggles it, so four files are chosen.
        for (int[] picker : pickers) tap(list(phone, picker[0], 1), 0, picker[1]);
        assertEquals(4, chosen(phone).getKeysToShare().size());

        remakePickers(phone);
        // After the pickers are remade, each list still waits for exactly one row, so nothing is
        // listed twice. The same taps now drop all four files.
        for (int[] picker : pickers) tap(list(phone, picker[0], 1), 0, picker[1]);
        assertTrue(chosen(phone).getKeysToShare().isEmpty());
    }

    @Test
    public void leavingBeforeTheListsHaveLoadedLetsTheirScansEndQuietly() throws InterruptedException {
        // The latch holds the three scans so the activity can be destroyed while they are still
        // waiting.
        MediaStoreRows.gate = new CountDownLatch(1);
        image("/storage/emulated/0/DCIM/a.png", "1700000000");
        video("/storage/emulated/0/DCIM/b.mp4");
        song("Tune", "/storage/emulated/0/Music/tune.mp3", "2048");
        Phone phone = Phone.launch();
        // The scans are waited for until one thread each for images, videos and songs is blocked
        // on the gate.
        Phone.settle(() -> MediaStoreRows.waited.size() == 3);
        phone.controller.pause().stop().destroy();
        // The gate is opened only after the activity is gone; the joins let every scan run to its
        // end.
        MediaStoreRows.gate.countDown();
        for (Thread scan : MediaStoreRows.waited) scan.join();
        Phone.idle();
        // An empty failures list means no scan threw when its results met a destroyed screen.
        assertEquals(Arrays.asList(), MediaStoreRows.failures);
    }

    @Test
    public void anyFileIsPickedUnder999AndASecondPickReplacesIt() throws IOException {
        Phone phone = Phone.launch();
        // Waiting on the empty videos list makes sure the tab with the pick button is built.
        list(phone, R.id.videosList, 0);
        View fab = phone.activity.findViewById(R.id.extended_fab);
        // One name has an extension and one has none. Each pick lands under key 999 and replaces
        // the one before, so the badge stays at 1.
        for (String name : new String[] {"notes.txt", "README"}) {
            ShadowActivity.IntentForResult pick = pick(phone, file(name, 10));
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals(5, pick.requestCode);
            Phone.idle();
            assertEquals(Arrays.asList(999), chosen(phone).getKeysToShare());
            assertEquals(View.VISIBLE, fab.getVisibility());
            assertEquals(1, badge(fab));
        }
        assertEquals("README", chosen(phone).getFilesToShare().get(999).getFileName());
        // The entry keeps the last picked name and no file path.
        assertNull(chosen(phone).getFilesToShare().get(999).getFilePath());
    }

    @Test
    public void aSharedFileOpensOnSendAndGoesOutAsSoonAsItConnects() throws IOException {
        File notes = file("shared notes.txt", 5000);
        Phone receiver = Phone.launch();
        // The receiver advertises first, so the sender has a peer once it searches.
        receiver.click(R.id.recieve);
        // A share with EXTRA_STREAM opens on findingDevices with the file already chosen under
        // 999, while the fab stays hidden.
        Phone sender = Phone.share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, contentUri(notes)));
        assertEquals("homeFragment findingDevices", sender.backStack());
        assertEquals(Arrays.asList(999), chosen(sender).getKeysToShare());
        assertEquals(View.GONE, sender.visibility(R.id.extended_fab));

        // Resuming searches, and accepting on the receiver connects. The file then arrives under
        // its display name, and the chosen list is emptied.
        sender.resume();
        Phone.answer(DialogInterface.BUTTON_POSITIVE);
        TransferTest.assertArrived(notes, "shared notes.txt");
        assertTrue(chosen(sender).getKeysToShare().isEmpty());
    }
}
