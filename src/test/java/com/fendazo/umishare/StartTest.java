/*
 * Robolectric tests of MainActivity's start. A launcher start must build the home, files-selection
 * and transfer-gateway fragments and the Downloads/UmiShare folder. Denying every permission
 * Dexter asks for must leave back closing the app, and each generated view binding must inflate
 * its layout with a known view present. Phones opened through Phone are closed after each test.
 */
package com.fendazo.umishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.databinding.ActivityMainBinding;
import com.fendazo.umishare.databinding.AppViewBinding;
import com.fendazo.umishare.databinding.FileTransferViewBinding;
import com.fendazo.umishare.databinding.FragmentAppsFragmentBinding;
import com.fendazo.umishare.databinding.FragmentCreatingdeviceBinding;
import com.fendazo.umishare.databinding.FragmentFilesSelectionBinding;
import com.fendazo.umishare.databinding.FragmentFindingdevicesBinding;
import com.fendazo.umishare.databinding.FragmentImagesFragmentBinding;
import com.fendazo.umishare.databinding.FragmentMainActivityBinding;
import com.fendazo.umishare.databinding.FragmentMusicFragmentBinding;
import com.fendazo.umishare.databinding.FragmentSendmenuBinding;
import com.fendazo.umishare.databinding.FragmentSplashScreenFragmentBinding;
import com.fendazo.umishare.databinding.FragmentTransfergatewayBinding;
import com.fendazo.umishare.databinding.FragmentVideosFragmentBinding;
import com.fendazo.umishare.databinding.ImageViewBinding;
import com.fendazo.umishare.databinding.SongViewBinding;
import com.fendazo.umishare.databinding.VideosViewBinding;
import com.fendazo.umishare.fragments.MainActivity_Fragment;
import com.fendazo.umishare.fragments.filesSelection_Fragment;
import com.fendazo.umishare.fragments.transferGateway_fragment;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

/** The start and the view bindings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void closePhones() {
        // Only phones made through Phone are closed here; the activity built directly in the
        // permission test is not in that list.
        Phone.closeAll();
    }

    @Test
    public void launchShowsHomeWithSendMenuOverTheOtherScreensAndMakesTheFolder() {
        Phone phone = Phone.launch();
        FragmentManager fragments = phone.activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("filesSelection") instanceof filesSelection_Fragment);
        assertTrue(fragments.findFragmentByTag("transferGateway") instanceof transferGateway_fragment);
        assertTrue(fragments.findFragmentByTag("homeFragment") instanceof MainActivity_Fragment);
        // Only homeFragment has a back-stack entry; the files-selection and transfer-gateway
        // fragments are found by tag without entries of their own.
        assertEquals("homeFragment", phone.backStack());
        View container = phone.activity.findViewById(R.id.linearLayoutContainer);
        // The buttons are looked up inside the home container, so this also checks that the send
        // menu is laid out within it.
        assertEquals("Send", ((TextView) container.findViewById(R.id.send)).getText().toString());
        assertEquals("Receive", ((TextView) container.findViewById(R.id.recieve)).getText().toString());
        // Launching creates Downloads/UmiShare on the emulated external storage; isDirectory is
        // false if it is missing or is a plain file.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "UmiShare").isDirectory());
    }

    @Test
    public void backWithThePermissionsDeniedClosesTheApp() {
        // Built directly rather than with Phone.launch, so no permissions are granted and
        // MainActivity hands off to Dexter's permission screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The intent MainActivity started is used to build that DexterActivity, whose recorded
        // request supplies the request code and permission names.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // One DENIED per requested permission, matching the length of the request's array.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // After the denial no fragment has been pushed, so back has nothing to pop and finishes
        // the activity instead.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyBindingBindsItsLayout() {
        Phone phone = Phone.launch();
        LayoutInflater inflater = phone.activity.getLayoutInflater();
        // Each generated inflate throws if a required view id is missing from its layout, and each
        // assert names one field of that binding; nothing is attached to a parent.
        assertNotNull(ActivityMainBinding.inflate(inflater).fragmentContainer);
        assertNotNull(AppViewBinding.inflate(inflater).cardViewApp);
        assertNotNull(FileTransferViewBinding.inflate(inflater).transfereCancelled);
        assertNotNull(FragmentAppsFragmentBinding.inflate(inflater).appsGrid);
        assertNotNull(FragmentCreatingdeviceBinding.inflate(inflater).searchRadar);
        assertNotNull(FragmentFilesSelectionBinding.inflate(inflater).viewPager);
        assertNotNull(FragmentFindingdevicesBinding.inflate(inflater).scanCode);
        assertNotNull(FragmentImagesFragmentBinding.inflate(inflater).imagesList);
        assertNotNull(FragmentMainActivityBinding.inflate(inflater).linearLayoutContainer);
        assertNotNull(FragmentMusicFragmentBinding.inflate(inflater).songList);
        assertNotNull(FragmentSendmenuBinding.inflate(inflater).recieve);
        assertNotNull(FragmentSplashScreenFragmentBinding.inflate(inflater).textView5);
        assertNotNull(FragmentTransfergatewayBinding.inflate(inflater).transferGatewayLayout);
        assertNotNull(FragmentVideosFragmentBinding.inflate(inflater).button);
        assertNotNull(ImageViewBinding.inflate(inflater).checkBoxImages);
        assertNotNull(SongViewBinding.inflate(inflater).songSizeText);
        assertNotNull(VideosViewBinding.inflate(inflater).videoPlayBtn);
    }
}
