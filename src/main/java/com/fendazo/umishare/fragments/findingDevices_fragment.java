/*
 * Drives the device-search screen, which switches between three panels according to whether the
 * GPS or network location provider is on. onViewCreated finds the panels, sets the back handler
 * and picks the first panel. onResume re-checks location on every call after the first. When
 * location is available, it shows the radar, starts discovery through MainActivity and runs the
 * ripple. The back button pops this screen and stops both the animation and discovery.
 */
package com.fendazo.umishare.fragments;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.nearby.Nearby;
import com.skyfishjy.library.RippleBackground;
import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;

public class findingDevices_fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RippleBackground searchRadar;
    Toolbar toolbar;
    private LocationManager locationManager;
    private Fragment homeFragment;
    ConstraintLayout enableLocationS, radarSystem, disableLocation;
    /**
     * 0 until the first onResume finishes, then 1 for as long as the fragment lives.
     */
    int flag = 0;

    public findingDevices_fragment() {
    }

    public static findingDevices_fragment newInstance(String param1, String param2) {
        findingDevices_fragment fragment = new findingDevices_fragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_findingdevices,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume; later resumes re-check the location state
        if(flag>0) {
            // Location counts as off only when both the GPS and network providers are disabled.
            if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) && (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false)) {
                enableLocationS.setVisibility(View.VISIBLE);
                radarSystem.setVisibility(View.GONE);
                disableLocation.setVisibility(View.GONE);
            } else {
                enableLocationS.setVisibility(View.GONE);
                radarSystem.setVisibility(View.VISIBLE);
                disableLocation.setVisibility(View.GONE);
                ((MainActivity)getActivity()).startDiscovery();
                ((MainActivity)getActivity()).setBtn(1);
                // Runs only in the branch where location is on, after discovery has been
                // requested.
                searchRadar.startRippleAnimation();
            }
        }
        flag=1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableLocationS = getActivity().findViewById(R.id.enableLocationS);
        radarSystem = getActivity().findViewById(R.id.radarSystem);
        disableLocation = getActivity().findViewById(R.id.disableLocation);
        toolbar = getActivity().findViewById(R.id.toolbarfinding);
        // The location service is taken from the application context, not the activity.
        locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        searchRadar = getActivity().findViewById(R.id.searchRadar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inclusive flag removes the "findingDevices" entry and everything above it.
                // The ripple is then stopped and discovery ended on a client obtained for the
                // activity.
                getActivity().getSupportFragmentManager().popBackStack("findingDevices",FragmentManager.POP_BACK_STACK_INCLUSIVE);
                searchRadar.stopRippleAnimation();
                Nearby.getConnectionsClient(requireActivity()).stopDiscovery();
            }
        });
        // Within this class, with location on the first screen shows disableLocation rather than
        // the radar; discovery starts only from a later onResume. With location off,
        // disableLocation keeps whatever visibility the layout gives it.
        if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) && (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false)) {
            enableLocationS.setVisibility(View.VISIBLE);
            radarSystem.setVisibility(View.GONE);
        } else {
            enableLocationS.setVisibility(View.GONE);
            radarSystem.setVisibility(View.GONE);
            disableLocation.setVisibility(View.VISIBLE);
        }
    }
}
