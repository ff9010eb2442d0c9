/*
 * Runs a two-phone file transfer over Nearby Connections: one phone advertises, the other
 * discovers and requests a connection, and either side can then send files. Files picked in
 * fragments, through the system picker or through a share intent are kept in the ShareFilesList
 * view model under integer keys. createSendUiData turns each one into a stream payload, preceded
 * by a bytes payload "id:name:size". On the other phone, ReceiveBytesPayload matches the two by
 * payload id, copies the stream into an UmiShare folder and drives a TransferView row. The
 * connection callbacks record the peer's endpoint id, hide the home fragment and rewire the
 * selectFiles chip; while the activity is paused, the pending flag defers that UI change to
 * onPostResume.
 */
package com.fendazo.umishare.activityClasses;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.skyfishjy.library.RippleBackground;
import com.fendazo.umishare.R;
import com.fendazo.umishare.fragments.MainActivity_Fragment;
import com.fendazo.umishare.fragments.ShareFileModel;
import com.fendazo.umishare.fragments.ShareFilesList;
import com.fendazo.umishare.fragments.filesSelection_Fragment;
import com.fendazo.umishare.fragments.findingDevices_fragment;
import com.fendazo.umishare.fragments.transferGateway_fragment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Holds the connection, selection and UI state that the Nearby callbacks, the fragments' click
 * handlers and the transfer rows all read and change on the main thread.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Content URI of the file picked with selectFilesIntent or received through ACTION_SEND; it
     * has no file path, so createSendUiData uses it once for key 999 and then sets it back to
     * null.
     */
    Uri fileUri;
    ShareFilesList viewModel;
    ShareFileModel file;
    Chip btnOnLocation;
    /**
     * Set from outside through setBtn; the value 2 makes the teardown paths pop the
     * "creatingDevice" back-stack entry, and any other value pops "findingDevices".
     */
    public int btn=0;
    String DeviceName;
    WifiManager wifiManager;
    /**
     * Peer id stored when this phone advertised and the connection succeeded; createSendUiData
     * sends here whenever it is non-null.
     */
    String endPointIdReciev;
    /**
     * Peer id stored when this phone discovered the peer; createSendUiData uses it only when
     * endPointIdReciev is null.
     */
    String endPointIdSend;
    private Fragment homeFragment;
    private Fragment filesSelection;
    private Fragment transferGateway;
    TransferView transferView;
    public LinearLayout myTransferGateway;
    public TextView shareHint;

    private Slide mSlide;
    /**
     * Counts back presses while connected: the first press shows a toast and sets it to 1, a
     * second press within two seconds disconnects.
     */
    private int flag=0;
    /**
     * A single callback object is passed to acceptConnection on both the advertising and the
     * discovery side, so its payload maps persist across every connection this activity makes.
     */
    ReceiveBytesPayload payloadCallback = new ReceiveBytesPayload(this);
    /**
     * Used as the Nearby service id for both advertising and discovery, so two phones find each
     * other only when both run this same package.
     */
    public static String PACKAGE_NAME;
    /**
     * Folder that received files are written into; it is assigned only after all permissions are
     * granted in runTimePermissionStorage.
     */
    private File dir=null;
    /**
     * True from onPostResume until onPause; connection callbacks that arrive while it is false set
     * pending rather than running fragment transactions.
     */
    Boolean appState=true;
    /**
     * Set when a connection succeeded while the activity was paused; onPostResume then replays the
     * connected UI change and clears it.
     */
    Boolean pending=false;
    /**
     * True when the activity was started by ACTION_SEND; it keeps sendFiles from setting up the
     * floating button, and startDiscovery sends the shared file as soon as a connection is made.
     */
    public boolean isSendAction=false;


    private ExtendedFloatingActionButton extended_fab;

    @Override
    protected void onDestroy() {
        Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Index of the top back-stack entry; it is -1 when the stack is empty, and the next lines
        // turn that into an empty name so that no branch matches.
        int backstate=getSupportFragmentManager().getBackStackEntryCount()-1;

        Log.e("Index",String.valueOf(backstate));
        String index=backstate < 0 ? "" : getSupportFragmentManager().getBackStackEntryAt(backstate).getName();
        Log.e("Index",index);
        // "homeFragment1" is pushed when a connection hides the home fragment, so this branch runs
        // only while connected.
        if (index.equals("homeFragment1")) {
            if (flag != 0) {
                flag = 0;
                // The back-stack entry to unwind depends on which search screen led here, as
                // recorded in btn through setBtn.
                if (btn == 2) {
                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                    // Removes all transfer rows before the connection is torn down, so a later
                    // connection starts with an empty list.
                    myTransferGateway.removeAllViews();
                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                    // POP_BACK_STACK_INCLUSIVE removes the named entry and everything above it,
                    // returning to the screen that came before the device search.
                    getSupportFragmentManager().popBackStack("creatingDevice", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                    myTransferGateway.removeAllViews();
                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                    getSupportFragmentManager().popBackStack("findingDevices", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }
            } else {
                flag += 1;
                Toast.makeText(this, "Press Again", Toast.LENGTH_SHORT).show();
            }
        }else if(index.equals("homeFragment")){
            Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
            finish();
            }
        else {
            // Any other entry, such as "transferGateway" or "findingDevices", is popped the usual
            // way.
            super.onBackPressed();
        }
        // Every press posts its own reset, so the second press must come within 2000 ms: a press
        // at 0 s sets flag to 1, a press at 1.5 s disconnects, while a press at 2.5 s finds flag
        // back at 0 and only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = 0;
            }
        }, 2000);}

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and drop its fields and
        // callbacks in the middle of a transfer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Keeps the screen on while the activity is visible, so the device does not sleep during a
        // transfer.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Scoped to this activity, so a fragment that asks a ViewModelProvider built on this
            // same activity gets the same ShareFilesList instance.
            viewModel = new ViewModelProvider(this).get(ShareFilesList.class);


        RelativeLayout layout = findViewById(R.id.fragmentContainer);

        PACKAGE_NAME = getApplicationContext().getPackageName();
        // The device model is the endpoint name that the peer sees in the accept dialog.
        DeviceName = Build.MODEL;
        wifiManager = (WifiManager)
                getApplicationContext().getSystemService(Context.WIFI_SERVICE);


            // The fragments are added only once permissions are granted, so the home screen stays
            // empty until then.
            runTimePermissionStorage();

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            // For a share intent, the device search screen opens straight away and handleSend puts
            // the shared file under key 999.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                isSendAction = true;
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in,R.anim.fade_out,R.anim.fade_in,R.anim.slide_out).replace(R.id.linearLayoutContainer, new findingDevices_fragment(),"findingDevices").addToBackStack("findingDevices").commit();
                handleSend(intent);
            }


    }
    /**
     * Asks for storage read and fine location together. Only when every permission is granted does
     * it add the three fragments to fragmentContainer and create the download folder.
     * filesSelection and transferGateway are added without a back-stack entry, while homeFragment
     * is added under "homeFragment", which becomes the bottom entry that onBackPressed checks. If
     * any permission is denied, nothing is added and dir stays null.
     */
    public void runTimePermissionStorage() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            filesSelection=new filesSelection_Fragment();
                            transferGateway=new transferGateway_fragment();
                            Log.e("working","ok");
                            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, filesSelection,"filesSelection").commit();
                            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, transferGateway,"transferGateway").commit();
                            homeFragment=new MainActivity_Fragment();
                            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, homeFragment,"homeFragment").addToBackStack("homeFragment").commit();
                            // On Android 11 (API R) and above the folder goes under the public
                            // Downloads directory; below that it goes at the top of external
                            // storage.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            {
                                dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/UmiShare");
                            }else{
                                dir=new File(Environment.getExternalStorageDirectory()+"/UmiShare");
                            }
                            // mkdir creates only the last folder level and does nothing if the
                            // folder already exists; its result is not checked.
                            dir.mkdir();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system permission dialog without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Click handler that checks fine location permission and then opens the system location
     * settings; if the permission is denied, nothing happens.
     */
    public void openNet(View view){
        btnOnLocation=findViewById(R.id.locationEnable);
            Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
                @Override
                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) { }
                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }
            }).check();

    }



    /**
     * Advertises under the device model name with the P2P_POINT_TO_POINT strategy, which allows
     * one connection at a time. No success or failure listener is attached to the start call, so a
     * failed start shows nothing to the user.
     */
    public void startAdvertising() {
            AdvertisingOptions advertisingOptions =
                    new AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build();
            Nearby.getConnectionsClient(MainActivity.this)
                    .startAdvertising(
                            DeviceName, PACKAGE_NAME, new ConnectionLifecycleCallback() {
                                @Override
                                public void onConnectionInitiated(@NonNull String s, @NonNull ConnectionInfo connectionInfo) {
                                    // Files come in only from a sender the user accepts, once both phones show the same code
                                    new AlertDialog.Builder(MainActivity.this).setTitle("Accept " + connectionInfo.getEndpointName() + "?")
                                            .setMessage("Code: " + connectionInfo.getAuthenticationDigits()).setCancelable(false)
                                            .setPositiveButton("Accept", (dialog, which) -> Nearby.getConnectionsClient(MainActivity.this).acceptConnection(s, payloadCallback))
                                            .setNegativeButton("Reject", (dialog, which) -> Nearby.getConnectionsClient(MainActivity.this).rejectConnection(s)).show();
                                }

                                @Override
                                public void onConnectionResult(@NonNull String s, @NonNull ConnectionResolution connectionResolution) {
                                    // Only STATUS_OK is handled; a rejected or failed connection
                                    // leaves the UI as it was.
                                    if (connectionResolution.getStatus().getStatusCode() == ConnectionsStatusCodes.STATUS_OK) {

                                        // Stored before any UI change, so sending works even when
                                        // the UI update is deferred through pending.
                                        endPointIdReciev = s;
                                        RippleBackground rippleBackground=findViewById(R.id.searchRadar);
                                        rippleBackground.stopRippleAnimation();
                                        // Fragment transactions are not run while paused, because
                                        // committing after the activity state has been saved
                                        // throws IllegalStateException.
                                        if (appState) {
                                            homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
                                            // Hiding the home fragment under the "homeFragment1"
                                            // entry is what lets onBackPressed tell that a
                                            // connection is open.
                                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(homeFragment).addToBackStack("homeFragment1").commit();
                                            TextView cAlert = findViewById(R.id.conecctionAlert);
                                            cAlert.setText("Connected");
                                            Chip btn = findViewById(R.id.selectFiles);
                                            btn.setText("Send Files");
                                            // The chip now hides the transferGateway fragment
                                            // under a "transferGateway" entry; the floating button
                                            // in sendFiles pops that entry again.
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(transferGateway).addToBackStack("transferGateway").commit();
                                                }
                                            });
                                        }else
                                            pending=true;
                                    }

                                }

                                @Override
                                public void onDisconnected(@NonNull String s) {
                                    // The lookup can return null when these views are not in the
                                    // current layout, so the UI change is skipped in that case.
                                    TextView cAlert=findViewById(R.id.conecctionAlert);
                                    Chip btn=findViewById(R.id.selectFiles);
                                    if (cAlert != null) {
                                        cAlert.setText("Disconnected");
                                        btn.setText("reconnect");
                                        // The reconnect chip runs the same teardown as a double
                                        // back press: it clears the rows, stops all endpoints and
                                        // unwinds to before the device search.
                                        btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (MainActivity.this.btn == 2) {
                                                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                                                    myTransferGateway.removeAllViews();
                                                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                                                    getSupportFragmentManager().popBackStack("creatingDevice", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                } else {
                                                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                                                    myTransferGateway.removeAllViews();
                                                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                                                    getSupportFragmentManager().popBackStack("findingDevices", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                                                }
                                            }
                                        });
                                    }
                                    // Cleared so that createSendUiData falls back to
                                    // endPointIdSend.
                                    endPointIdReciev=null;
                                }
                            },
                            advertisingOptions);

    }
    /**
     * Stops the search started by startDiscovery; connections that already exist stay open.
     */
    public void stopeDiscovering(){
        Nearby.getConnectionsClient(MainActivity.this).stopDiscovery();
    }


    /**
     * Searches with the same service id and strategy as startAdvertising. It requests a connection
     * to each endpoint it finds at once, with no list for the user to choose from. Payloads on the
     * resulting connection go to the shared payloadCallback.
     */
    public void startDiscovery() {
        DiscoveryOptions discoveryOptions =
                new DiscoveryOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build();
        Nearby.getConnectionsClient(MainActivity.this)

                .startDiscovery(
                        PACKAGE_NAME,
                        new EndpointDiscoveryCallback() {
                            @Override
                            public void onEndpointFound(
                                    @NonNull String endpointId, @NonNull DiscoveredEndpointInfo info) {
                                    Nearby.getConnectionsClient(MainActivity.this).requestConnection(
                                            DeviceName, endpointId, new ConnectionLifecycleCallback() {
                                                @Override
                                                public void onConnectionInitiated(@NonNull String s, @NonNull ConnectionInfo connectionInfo) {
                                                    // The discovering side accepts by itself and shows
                                                    // the code as a toast; the advertiser's dialog shows
                                                    // the same digits, and the user compares them there.
                                                    Toast.makeText(MainActivity.this, "Code: " + connectionInfo.getAuthenticationDigits(), Toast.LENGTH_LONG).show();
                                                    Nearby.getConnectionsClient(MainActivity.this).
                                                            acceptConnection(s, payloadCallback);
                                                }

                                                @Override
                                                public void onConnectionResult(@NonNull String s, @NonNull ConnectionResolution connectionResolution) {
                                                    if (connectionResolution.getStatus().getStatusCode() == ConnectionsStatusCodes.STATUS_OK) {
                                                        // Three seconds after connecting, on Android 10 (API
                                                        // Q) and above with Wi-Fi off, the Wi-Fi settings
                                                        // panel opens; below API Q nothing is shown.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !wifiManager.isWifiEnabled()) {
                                                                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                                                                    startActivity(panelIntent);
                                                                    Toast.makeText(MainActivity.this, "Please Enable Wifi", Toast.LENGTH_SHORT).show();
                                                                }

                                                            }
                                                        }, 3000);
                                                        // Stored before the UI change; createSendUiData uses
                                                        // it only while endPointIdReciev is null.
                                                        endPointIdSend = s;
                                                        RippleBackground rippleBackground=findViewById(R.id.searchRadar);
                                                        rippleBackground.stopRippleAnimation();
                                                        if (appState) {
                                                            homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
                                                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(homeFragment).addToBackStack("homeFragment1").commit();
                                                            TextView cAlert = findViewById(R.id.conecctionAlert);
                                                            cAlert.setText("Connected");
                                                            Chip btn = findViewById(R.id.selectFiles);
                                                            btn.setText("Send Files");
                                                            btn.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(transferGateway).addToBackStack("transferGateway").commit();
                                                                }
                                                            });
                                                            // For a share intent, the file under key 999 is sent
                                                            // as soon as the connection is up. The selection is
                                                            // then cleared and the flag reset, so later
                                                            // selections go through the floating button in
                                                            // sendFiles.
                                                            if (isSendAction) {
                                                                createSendUiData(viewModel.getKeysToShare(),viewModel.getFilesToShare());
                                                                viewModel.clearFiles();
                                                                isSendAction=false;
                                                            }
                                                        }
                                                    }
                                                }
                                                @Override
                                                public void onDisconnected(@NonNull String s) {
                                                    TextView cAlert=findViewById(R.id.conecctionAlert);
                                                    Chip btn=findViewById(R.id.selectFiles);
                                                    if (cAlert != null) {
                                                        cAlert.setText("Disconnected");
                                                        btn.setText("reconnect");
                                                        btn.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // Same teardown as the advertiser's reconnect
                                                                // handler, with btn choosing which back-stack entry
                                                                // to unwind.
                                                                if (MainActivity.this.btn == 2) {
                                                                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                                                                    myTransferGateway.removeAllViews();
                                                                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                                                                    getSupportFragmentManager().popBackStack("creatingDevice", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                                } else {
                                                                    myTransferGateway = findViewById(R.id.transferGatewayLayout);
                                                                    myTransferGateway.removeAllViews();
                                                                    Nearby.getConnectionsClient(MainActivity.this).stopAllEndpoints();
                                                                    getSupportFragmentManager().popBackStack("findingDevices", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                                                                }

                                                            }
                                                        });
                                                    }
                                                    // Cleared so that a later send does not target the
                                                    // disconnected peer.
                                                    endPointIdSend=null;
                                                }
                                            });
                            }

                            // A lost endpoint needs no handling here, because a connection is
                            // requested the moment the endpoint is found.
                            @Override
                            public void onEndpointLost(@NonNull String endpointId) {
                            }
                        },
                        discoveryOptions);
    }
    /**
     * Opens a received file in another app through a FileProvider content URI, with the MIME type
     * guessed from the file name (the guess can be null). A null file is ignored. Read permission
     * on the URI is granted to whichever app handles the intent. If no app can open it, the
     * exception is caught and a toast shows.
     */
    public void openFile(File myFile){
        if (myFile!=null) {
            Uri uri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.fendazo.umishare.provider",
                    myFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(myFile.getAbsolutePath()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "No App Found For Opening this File", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Marks the activity as paused, so that connection callbacks set pending rather than
        // committing fragment transactions.
        appState=false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        appState=true;
        if (pending) {
            pending=false;
            homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(homeFragment).addToBackStack("homeFragment1").commit();
            TextView cAlert = findViewById(R.id.conecctionAlert);
            cAlert.setText("Connected");
            Chip btn = findViewById(R.id.selectFiles);
            btn.setText("Send Files");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out).hide(transferGateway).addToBackStack("transferGateway").commit();
                }
            });
        }
    }
    /**
     * Refreshes the floating send button from the current selection. It hides the button when
     * nothing is selected and attaches a badge showing the count. The click handler captures the
     * list and map read on this call: it pops the "transferGateway" entry to return to the
     * transfer list, sends the files, refreshes their list rows and clears the selection. Nothing
     * happens while isSendAction is set, because that path sends on its own once a connection is
     * made.
     */
    public void sendFiles(){
                if (!isSendAction) {
                    Map<Integer, ShareFileModel> rawData = viewModel.getFilesToShare();
                    List<Integer> files = viewModel.getKeysToShare();
                    extended_fab = findViewById(R.id.extended_fab);
                    if (files.isEmpty()) {
                        extended_fab.hide();
                    } else extended_fab.show();

                    BadgeDrawable badgeDrawable = BadgeDrawable.create(this);
                    badgeDrawable.setNumber(files.size());
                    badgeDrawable.setHorizontalOffset(30);
                    badgeDrawable.setVerticalOffset(20);
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, extended_fab, null);
                    extended_fab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getSupportFragmentManager().popBackStack("transferGateway", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            createSendUiData(files, rawData);
                            updateAfterSend(files);
                            viewModel.clearFiles();
                            badgeDrawable.setNumber(files.size());
                            extended_fab.hide();
                        }
                    });
                }

    }

    /**
     * Grids and lists that fragments register through getRecylerViewforUpdate; updateAfterSend
     * redraws their items after a send.
     */
    private RecyclerView apps;
    private RecyclerView songs;
    private RecyclerView videos;
    private RecyclerView images;

    /**
     * Tells the lists apart by the resource entry name that View.toString includes, such as
     * "app:id/songList"; any list that matches none of the three names is taken as the images
     * list.
     */
    public void getRecylerViewforUpdate(RecyclerView recyclerView){

        if (recyclerView.toString().contains("app:id/appsGrid")){
            apps=recyclerView;
            Log.e("","Contains");
        }else if (recyclerView.toString().contains("app:id/songList")){
            Log.e("","Not Contains");
            songs=recyclerView;
        }
        else if (recyclerView.toString().contains("app:id/videosList")){
            Log.e("","Not Contains");
            videos=recyclerView;
        }else images=recyclerView;
    }

    /**
     * Maps each selection key to a list and an adapter position by range: below 100 is apps at the
     * same position, 100 to 199 is videos, 200 to 499 is songs and 500 and above is images, each
     * minus its range start. For example, key 203 redraws songs item 3 and key 512 redraws images
     * item 12. The matching list must have been registered through getRecylerViewforUpdate first.
     */
    public void updateAfterSend(List<Integer> fileList){
        Log.e("","Working");
        for (Integer data:fileList){
            if (data>=200 && data<500) {
                RecyclerView.Adapter<?> adapter = songs.getAdapter();
                adapter.notifyItemChanged(data - 200);
            }
            else if(data>=100 && data<200) {
                RecyclerView.Adapter<?> adapter = videos.getAdapter();
                adapter.notifyItemChanged(data - 100);
            }
            else if(data>=500) {
                RecyclerView.Adapter<?> adapter = images.getAdapter();
                adapter.notifyItemChanged(data - 500);
            }
            else {
                RecyclerView.Adapter<?> adapter = apps.getAdapter();
                adapter.notifyItemChanged(data );
            }
        }
    }

    /**
     * Sends every key in filesList that is also in rawData; other keys are skipped. For each file
     * it opens a read descriptor, wraps it in a stream payload, and takes the size from the
     * descriptor's stat. It creates the outgoing row and registers it in
     * sendingPayloadsTransferView before sending, so transfer updates can find it. The name
     * message goes out before the stream, so the receiver can have the name ready when it looks it
     * up by payload id.
     */
    public void createSendUiData(List<Integer> filesList, Map<Integer, ShareFileModel> rawData) {
            for (Integer id:filesList){
                if (rawData.containsKey(id)){
                    ShareFileModel data = rawData.get(id);
                    Payload filePayload;
                    String totalFileSizeBytes;
                    Uri uri;
                    try {
                        // Open the ParcelFileDescriptor for this URI with read access; the picked or
                        // shared file, under 999, has a content URI and no path
                        if (fileUri!=null && id==999){
                            // Cleared after one use, so a later send with key 999 and no new pick
                            // goes through the FileProvider path.
                            uri=fileUri;
                            fileUri=null;
                        } else   uri = FileProvider.getUriForFile(getApplicationContext(),
                                "com.fendazo.umishare.provider",
                                new File(data.getFilePath()));
                        Log.e("FilePath", String.valueOf(uri));
                        ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
                        filePayload = Payload.fromStream(pfd);
                        totalFileSizeBytes = String.valueOf(pfd.getStatSize());
                    } catch (FileNotFoundException e) {
                        Log.e("MyApp", "File not found", e);
                        // A file that cannot be opened is logged and skipped, and the remaining
                        // files are still sent.
                        continue;
                    }

                    // The extension comes from the content type, not from the stored name: a file
                    // named "report" whose type is application/pdf goes out as "report.pdf".
                    String filename = data.getFileName()+"."+getMimeType(uri);
                    Log.e("FileName",filename);
                    TransferView transferView = new TransferView(this, filePayload.getId());
                    transferView.createView(true, filename, totalFileSizeBytes);
                    sendingPayloadsTransferView.put(filePayload.getId(), transferView);
                    // Construct a simple message mapping the ID of the file payload to the filename and size.
                    Payload filenameMessage = Payload.fromBytes((filePayload.getId() + ":" + filename + ":" + totalFileSizeBytes).getBytes(Charset.defaultCharset()));
                    // The advertiser-side peer is used first; the discovery-side id is used only
                    // when no advertised connection is recorded.
                    if(endPointIdReciev!=null){

                        Nearby.getConnectionsClient(this).sendPayload(endPointIdReciev, filenameMessage);
                        Nearby.getConnectionsClient(this).sendPayload(endPointIdReciev, filePayload);
                    }else{

                        Nearby.getConnectionsClient(this).sendPayload(endPointIdSend, filenameMessage);
                        Nearby.getConnectionsClient(this).sendPayload(endPointIdSend, filePayload);
                    }
                }
            }
    }

    /**
     * Returns a file extension, not a MIME type: the resolver's type, for example "image/jpeg", is
     * mapped to "jpg". The result is null when the resolver has no type or the type has no known
     * extension.
     */
    public String getMimeType(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Opens the system picker for any openable local file; request code 5 is the one
     * onActivityResult checks.
     */
    public void selectFilesIntent(View view){
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(i, 5);
    }

    /**
     * Handles the picker result by replacing the file under key 999 with the new one. It stores
     * the URI and reads the file's display name through the resolver. Only the last extension is
     * dropped: "photo.holiday.jpg" becomes "photo.holiday", and "README" stays as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 5) {
            if (data != null) {
                // Removes any earlier picked file first, so key 999 holds at most one picked file.
                removeFile();
                fileUri = data.getData();
                Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                Log.e("FileName", cursor.getString(nameIndex));
                String name=cursor.getString(nameIndex);
                int dot=name.lastIndexOf(".");
                addFile(dot >= 0 ? name.substring(0,dot) : name);
                cursor.close();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Same name handling as onActivityResult, but for the stream of a share intent. Any exception,
     * such as a missing stream or a missing display name, is printed and no file is added.
     */
    void handleSend(Intent intent) {
        try {
            fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            Log.e("FileName", cursor.getString(nameIndex));
            String name=cursor.getString(nameIndex);
            int dot=name.lastIndexOf(".");
            addFile(dot >= 0 ? name.substring(0,dot) : name);
            cursor.close();
        }
        // EXTRA_STREAM, for example, is missing.
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Key 999 is the fixed slot for a picked or shared file. The model holds no path, which is why
     * createSendUiData reads fileUri for that key. Calling sendFiles afterwards updates the button
     * and badge count.
     */
    private void addFile(String path){
        file=new ShareFileModel(null,path);
        viewModel.addFile(999,file);
        sendFiles();
    }
    /**
     * Runs only after addFile has set file at least once; sendFiles then refreshes the button for
     * the smaller selection.
     */
    private void removeFile(){
        if (file!=null){
            viewModel.removeFile(999);
            sendFiles();
        }

    }
    /**
     * Shares this app's own installed APK through the share chooser as
     * application/vnd.android.package-archive. getUriForFile throws IllegalArgumentException when
     * the APK path lies outside the provider's configured roots; that lands in the catch and is
     * only logged.
     */
    public void invite(View view) {
        try {
            ApplicationInfo apk = getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(), 0);
            final File file = new File(apk.publicSourceDir);
            Uri uri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.fendazo.umishare.provider",
                    file);

            final Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("application/vnd.android.package-archive");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(
                    Intent.createChooser(i, "Send UmiShare.apk"));
        } catch (final Exception e) {
            Log.e("ShareApp", e.getMessage());
        }
    }

    /**
     * One row in transferGatewayLayout for a single payload, used for both sent and received
     * files. As an inner class it uses the activity's findViewById, getString, openFile and
     * runOnUiThread directly.
     */
    private class TransferView{
        private final Context context;
        /**
         * The id the cancel button passes to Nearby.
         */
        private Long payloadId;

        private ImageView cancelBtn;

        /**
         * Parsed from the announced size string; it is 0 when the string cannot be parsed, and
         * getPercent then reports 0.
         */
        private Long totalFileSize;
        private View view;

        public TransferView(Context context, Long payloadId) {
            this.context = context;
            this.payloadId = payloadId;
        }

        /**
         * Inflates the row without attaching it, starts a delayed transition on the container, and
         * only then adds the row, so the insert is animated. Sent rows slide in from the start
         * edge and received rows from the end edge. The share hint is hidden once the first row
         * appears.
         */
        public void createView(boolean sending, String filename, String totalFileSizeBytes) {
            myTransferGateway = findViewById(R.id.transferGatewayLayout);
            shareHint = findViewById(R.id.shareHint);

            view = LayoutInflater.from(context).inflate(R.layout.file_transfer_view, myTransferGateway, false);
            TextView transfereFileSize = view.findViewById(R.id.fileSize);
            TextView fileName = view.findViewById(R.id.fileName);
            cancelBtn = view.findViewById(R.id.cancelOrOpenButton);

            // Cancels the payload with Nearby and marks the row at once; the later CANCELED update
            // marks it again, which has the same effect.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Nearby.getConnectionsClient(context).cancelPayload(payloadId);
                    cancelled();
                }
            });

            if (sending) {
                // mSlide is an activity field that is overwritten for each new row.
                mSlide = new Slide(Gravity.START);
            } else {
                mSlide = new Slide(Gravity.END);
            }

            TransitionManager.beginDelayedTransition(myTransferGateway, mSlide);
            try {
                // Long.parseLong throws NumberFormatException for null as well as for non-numeric
                // text, so a received row whose size message has not arrived shows a size of 0.
                totalFileSize = Long.parseLong(totalFileSizeBytes);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                totalFileSize = 0L;
            }
            fileName.setText(filename);
            transfereFileSize.setText(getHRS(totalFileSize));
            myTransferGateway.addView(view);
            if (shareHint.getVisibility() == View.VISIBLE) {
                shareHint.setVisibility(View.GONE);
            }
        }

        /**
         * Formats the text and works out the percentage on a new thread, then posts the view
         * changes to the UI thread, because views may be touched only there. Each progress update
         * starts its own thread. For example, 5,242,880 of 10,485,760 bytes gives 50.
         */
        public void startProgress(Long bytesTransfered) {
            new Thread() {
                @Override
                public void run() {
                    ProgressBar pBar = view.findViewById(R.id.progressBar);
                    TextView tv = view.findViewById(R.id.transferedData);
                    String transferedDataSTR = getHRS(bytesTransfered);
                    int per = getPercent(bytesTransfered, totalFileSize);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pBar.setProgress(per);
                            tv.setText(transferedDataSTR);
                        }
                    });
                }
            }.start();
        }

        /**
         * Fills the bar and shows the full size. Status 1 is used for received files: the button
         * becomes an open icon that calls openFile. Any other status, 2 for sent files, shows a
         * check mark and removes the click listener, which also ends the cancel action.
         */
        public void succesTransfer(int status, File file) {
            ProgressBar pBar = view.findViewById(R.id.progressBar);
            TextView transfereData = view.findViewById(R.id.transferedData);
            ImageView stateImage = view.findViewById(R.id.cancelOrOpenButton);

            pBar.setProgress(100);
            transfereData.setText(getHRS(totalFileSize));
            if (status == 1) {
                stateImage.setImageResource(R.drawable.open_transfer);
                stateImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFile(file);
                    }
                });

            } else {
                stateImage.setImageResource(R.drawable.checkedpng);
                stateImage.setOnClickListener(null);
            }
        }

        /**
         * Only shows the cancelled label; the progress bar and button stay as they were.
         */
        public void cancelled() {
            TextView cansel = view.findViewById(R.id.transfereCancelled);
            cansel.setVisibility(View.VISIBLE);
        }

        /**
         * Multiplies before dividing so integer division keeps the precision: 1,500 of 4,000 bytes
         * gives 150,000 / 4,000 = 37. A total of 0 returns 0 rather than dividing by zero.
         */
        private int getPercent(Long bytesTransfer, Long totalFileSize) {
            return totalFileSize == 0 ? 0 : (int) (bytesTransfer * 100 / totalFileSize);
        }

        /**
         * Picks the unit by comparing against powers of 1024 and formats with the matching string
         * resource. For example, 1,572,864 bytes is at least 1024² and below 1024³, so app_size_mb
         * receives 1.5.
         */
        private String getHRS(long size) {
            final String size_str;
            if (size < 1024)
                size_str = String.format(getString(R.string.app_size_b), (double) size);
            else if (size < Math.pow(1024, 2))
                size_str = String.format(getString(R.string.app_size_kb), (double) size / 1024);
            else if (size < Math.pow(1024, 3))
                size_str = String.format(getString(R.string.app_size_mb), size / Math.pow(1024, 2));
            else
                size_str =
                        String.format(getString(R.string.app_size_gb), size / Math.pow(1024, 3));
            return size_str;
        }


    }

    /**
     * Rows for outgoing payloads, filled by createSendUiData. The update callback reads them
     * because Nearby reports progress for sent payloads to the same PayloadCallback that was given
     * when accepting the connection.
     */
    private final SimpleArrayMap<Long, TransferView> sendingPayloadsTransferView = new SimpleArrayMap<>();

    /**
     * Treats every bytes payload as a name message and every stream payload as an incoming file;
     * file-type payloads are ignored. Transfer updates drive the rows for both directions and stop
     * the stream-copy threads.
     */
    private class ReceiveBytesPayload extends PayloadCallback{

        /**
         * The read loop ends once no data has arrived for five seconds.
         */
        private static final long READ_STREAM_IN_BG_TIMEOUT = 5_000L;
        /** Incoming stream payloads by payload id. */
        private final SimpleArrayMap<Long, Payload> incomingFilePayloads = new SimpleArrayMap<>();
        /** Files written for incoming payloads, by payload id. */
        private final SimpleArrayMap<Long, File> incomingFiles = new SimpleArrayMap<>();
        /**
         * Rows for received streams by payload id, used to show progress, success and
         * cancellation.
         */
        private final SimpleArrayMap<Long, TransferView> incomingPayloadsTransferView = new SimpleArrayMap<>();

        /** File names announced for incoming payloads. */
        private final SimpleArrayMap<Long, String> filePayloadFilenames = new SimpleArrayMap<>();

        /**
         * Announced sizes kept as text, parsed when the row is created.
         */
        private final SimpleArrayMap<Long, String> filePayloadSizes = new SimpleArrayMap<>();

        /**
         * Copy thread for each received stream, interrupted once its transfer stops being
         * IN_PROGRESS.
         */
        private final SimpleArrayMap<Long, Thread> backgroundThreads = new SimpleArrayMap<>();

        private final Context context;

        public ReceiveBytesPayload(Context context) {
            this.context=context;
            Log.e("Down", String.valueOf(dir));
        }

        @Override
        public void onPayloadReceived(@NonNull String endpointId, @NonNull Payload payload) {
            if (payload.getType() == Payload.Type.BYTES)
                addPayloadFilename(new String(payload.asBytes(), Charset.defaultCharset()));
            else if (payload.getType()== Payload.Type.FILE){
            }else if (payload.getType()==Payload.Type.STREAM){
                // The row is built from the name and size that the earlier bytes message stored
                // under the same payload id.
                incomingFilePayloads.put(payload.getId(), payload);
                // Also stored in the activity's transferView field, which then refers to the most
                // recent received row.
                transferView=new TransferView(context, payload.getId());
                transferView.createView(false,filePayloadFilenames.get(payload.getId()),filePayloadSizes.get(payload.getId()));
                incomingPayloadsTransferView.put(payload.getId(),transferView);

                // Open the input stream for this Payload on a background thread as it could potentially block.
                Thread backgroundThread =
                        new Thread() {
                            @Override
                            public void run() {
                                // This is where we read the bytes of the payload's InputStream.
                                Payload.Stream receivedStream = payload.asStream();
                                // This logic isn't guaranteed to work. If the payload makes its data available very slowly,
                                // we may return early when the InputStream still has bytes to deliver. A more robust
                                // solution would be to continue to accept new BytesPayloads and Status updates for the
                                // payload in question and re-enter this logic if we find that all of the bytes have not
                                // been delivered by the time the payload is closed.
                                FileDescriptor fileDescriptor = receivedStream.asParcelFileDescriptor().getFileDescriptor();
                                InputStream buffer;
                                try {
                                    buffer = new FileInputStream(fileDescriptor);
                                    // new File(name).getName() keeps only the last path segment,
                                    // so an announced "a/b/c.txt" is written to dir/c.txt.
                                    // createNewFile leaves an existing file in place, and the
                                    // output stream then truncates it, so a second file with the
                                    // same name replaces the first.
                                    File outFile = new File(dir,new File(filePayloadFilenames.get(payload.getId())).getName());
                                    outFile.createNewFile();
                                    FileOutputStream outIn = new FileOutputStream(outFile);
                                    // Recorded before any bytes are written, so the SUCCESS update
                                    // can attach the file to the open button even while copying
                                    // goes on.
                                    incomingFiles.put(payload.getId(),outFile);
                                    // Polls available() rather than blocking in read. Each read
                                    // that returns the full count pushes the deadline five seconds
                                    // further. The loop ends when the thread is interrupted or
                                    // five seconds pass with no such read: data arriving at 0 s, 3
                                    // s and 7 s keeps the loop alive until 12 s.
                                    long timeout = SystemClock.elapsedRealtime() + READ_STREAM_IN_BG_TIMEOUT;
                                    while (!Thread.interrupted() && SystemClock.elapsedRealtime() < timeout) {
                                        int size = buffer.available();
                                        if (size > 0) {
                                            byte[] outputByte = new byte[size];
                                            if (buffer.read(outputByte) == size) {
                                                timeout = SystemClock.elapsedRealtime() + READ_STREAM_IN_BG_TIMEOUT;
                                                outIn.write(outputByte);
                                            }
                                        }
                                    }
                                    // Both streams are closed after the loop; if an IOException is
                                    // thrown first, the catch skips these closes.
                                    outIn.close();
                                    receivedStream.asParcelFileDescriptor().close();
                                } catch (IOException e) {
                                    // Read and write failures end the transfer silently.
                                }
                            }
                        };
                backgroundThread.start();
                // Registered after start, so onPayloadTransferUpdate can interrupt the thread once
                // the transfer finishes or fails.
                backgroundThreads.put(payload.getId(), backgroundThread);
            }
        }



        /**
         * Splits a name message on ":" into payload id, name and size. For example,
         * "8401:report.pdf:20480" stores report.pdf and "20480" under 8401. A message without
         * three parts or with a non-numeric id throws here.
         */
        private void addPayloadFilename(String payloadFilenameMessage) {
            String[] parts = payloadFilenameMessage.split(":");
            Long payloadId=Long.parseLong(parts[0]);
            String filename = parts[1];
            String fileSize=parts[2];

            filePayloadFilenames.put(payloadId, filename);
            filePayloadSizes.put(payloadId,fileSize);

        }

        /**
         * Runs three separate checks on each update. SUCCESS turns a received row into an open
         * button and a sent row into a check mark. IN_PROGRESS advances the bar for whichever row
         * owns the payload id. Updates for name messages match no row and are ignored.
         */
        @Override
        public void onPayloadTransferUpdate(@NonNull String s, @NonNull PayloadTransferUpdate payloadTransferUpdate) {
            if (incomingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId())
                    && payloadTransferUpdate.getStatus() == PayloadTransferUpdate.Status.SUCCESS)
                incomingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).succesTransfer(1,incomingFiles.get(payloadTransferUpdate.getPayloadId()));
            else if (sendingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId())
                    && payloadTransferUpdate.getStatus() == PayloadTransferUpdate.Status.SUCCESS)
                sendingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).succesTransfer(2,null);
            if (incomingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId())
                    && payloadTransferUpdate.getStatus() == PayloadTransferUpdate.Status.IN_PROGRESS)
                incomingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).startProgress(payloadTransferUpdate.getBytesTransferred());
            else if (sendingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId())
                    && payloadTransferUpdate.getStatus() == PayloadTransferUpdate.Status.IN_PROGRESS)
                sendingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).startProgress(payloadTransferUpdate.getBytesTransferred());
             // Any status other than IN_PROGRESS, whether SUCCESS, FAILURE or CANCELED, interrupts
             // the copy thread; its loop checks Thread.interrupted() and stops.
             if (backgroundThreads.containsKey(payloadTransferUpdate.getPayloadId())) {
                if (payloadTransferUpdate.getStatus() != PayloadTransferUpdate.Status.IN_PROGRESS) {
                    backgroundThreads.get(payloadTransferUpdate.getPayloadId()).interrupt();
                }
            }

            // A cancel from either phone marks the matching row. For a received stream the copy
            // thread is interrupted here as well, after the interrupt above.
            if (payloadTransferUpdate.getStatus() == PayloadTransferUpdate.Status.CANCELED) {
                if (incomingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId())) {
                    incomingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).cancelled();
                    backgroundThreads.get(payloadTransferUpdate.getPayloadId()).interrupt();
                }
                if (sendingPayloadsTransferView.containsKey(payloadTransferUpdate.getPayloadId()))
                    sendingPayloadsTransferView.get(payloadTransferUpdate.getPayloadId()).cancelled();
            }
        }
    }

    /**
     * Sets the value that decides which back-stack entry the teardown paths unwind, 2 meaning
     * "creatingDevice".
     */
    public void setBtn(int val){
            btn=val;
    }


}
