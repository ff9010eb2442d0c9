/*
 * Lists installed non-system apps in a five-column grid so they can be picked for sharing.
 * onCreate fetches the activity-scoped ShareFilesList, which is handed to AppsAdapter so
 * selections land in the shared state. onCreateView starts a worker thread, then returns the
 * inflated layout at once, so the grid stays empty until the thread posts back. The thread reads
 * the package manager, sorts the list and builds the adapter. The posted runnable then wires the
 * RecyclerView and passes it to MainActivity.
 */
package com.fendazo.umishare.fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.helpers.appsFragmentHelpers.Apps;
import com.fendazo.umishare.helpers.appsFragmentHelpers.AppsAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class apps_fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    List<Apps> apps = new ArrayList<>();
    ShareFilesList viewModel;

    public apps_fragment() {
    }

    /**
     * The two strings are stored as arguments, which survive the fragment being recreated, and
     * onCreate reads them back.
     */
    public static apps_fragment newInstance(String param1, String param2) {
        apps_fragment fragment = new apps_fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Scoping to the activity rather than the fragment lets this screen and the other
        // fragments share one ShareFilesList.
        viewModel = new ViewModelProvider(getActivity()).get(ShareFilesList.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Installed user apps are loaded off the UI thread into a fresh list, then shown in the
        // grid; the activity is taken now, as the fragment may have left it before the load ends
        apps = new ArrayList<>();
        FragmentActivity activity = requireActivity();
        Thread fetchapps = new Thread() {
            @Override
            public void run() {



                PackageManager pm = activity.getApplicationContext().getPackageManager();
                // Flags 0 request no extra package details; only applicationInfo is read below.
                List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
                for (PackageInfo eachPackage : packageInfoList) {
                    // System apps are left out
                    if ((eachPackage.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        continue;
                    } else {
                        String name_of_app = eachPackage.applicationInfo.loadLabel(pm).toString();
                        Drawable icon = eachPackage.applicationInfo.loadIcon(pm);
                        String appSourceDir = eachPackage.applicationInfo.publicSourceDir;
                        // File.length gives the installed APK size in bytes, or 0 when the file
                        // cannot be read.
                        long size = new File(eachPackage.applicationInfo.publicSourceDir).length();
                        apps.add(new Apps(name_of_app, icon, appSourceDir,size));
                    }
                }

                // Names are lowercased before comparing, so the order ignores case. For example,
                // "apple" comes before "Zoom".
                Collections.sort(apps,(o1,o2)-> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));

                // Built on the worker thread
                AppsAdapter appsAdapter = new AppsAdapter(activity,activity,viewModel,apps);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time this runs, and then there is no grid to
                        // fill.
                        if (getView() == null) return;
                        recyclerView = getView().findViewById(R.id.appsGrid);
                        // Five columns laid out vertically.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 5, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Declares that the list's own size does not change with its contents, so
                        // item changes do not force a full relayout.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(appsAdapter);
                        ((MainActivity)getActivity()).getRecylerViewforUpdate(recyclerView);
                    }
                });

            }
        };
        // The thread starts before the layout is inflated. It touches the view only inside the
        // UI-thread runnable, after the view exists.
        fetchapps.start();
        return inflater.inflate(R.layout.fragment_apps_fragment,container,false);
    }
}
