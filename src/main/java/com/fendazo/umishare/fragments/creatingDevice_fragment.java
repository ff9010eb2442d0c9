/*
 * Shows a pulsing radar while this device advertises itself for nearby connections. onViewCreated
 * asks MainActivity to start advertising, sets its button state and starts the ripple. The
 * toolbar's back button pops this screen off the back stack and stops advertising through the
 * Nearby Connections client.
 */
package com.fendazo.umishare.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.nearby.Nearby;
import com.skyfishjy.library.RippleBackground;
import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;

public class creatingDevice_fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RippleBackground searchRadar;
    Toolbar toolbar;
    private Fragment homeFragment;
    public creatingDevice_fragment() {
    }

    public static creatingDevice_fragment newInstance(String param1, String param2) {
        creatingDevice_fragment fragment = new creatingDevice_fragment();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creatingdevice,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up through the activity, so the search covers the whole activity
        // window, not only this fragment's view.
        searchRadar = getActivity().findViewById(R.id.searchRadar);
        toolbar = getActivity().findViewById(R.id.toolbarcreating);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inclusive flag removes the back-stack entry named "creatingDevice" together
                // with every entry added after it.
                getActivity().getSupportFragmentManager().popBackStack("creatingDevice",FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Advertising is stopped on a connections client obtained for the host activity.
                Nearby.getConnectionsClient(requireActivity()).stopAdvertising();
            }
        });
        ((MainActivity)getActivity()).startAdvertising();
        ((MainActivity)getActivity()).setBtn(2);
        // The animation starts after advertising has been requested and runs until the view goes
        // away.
        searchRadar.startRippleAnimation();
    }
}
