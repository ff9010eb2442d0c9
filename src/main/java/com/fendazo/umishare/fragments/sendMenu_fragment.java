package com.fendazo.umishare.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendazo.umishare.R;

/**
 * Send and Receive chips of the home screen; each replaces the menu with its screen
 */
public class sendMenu_fragment extends Fragment {

    public sendMenu_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sendmenu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.send).setOnClickListener(v -> show(new findingDevices_fragment(), "findingDevices"));
        view.findViewById(R.id.recieve).setOnClickListener(v -> show(new creatingDevice_fragment(), "creatingDevice"));
    }

    // The tag and the back stack name are the same, as MainActivity pops them by name
    private void show(Fragment fragment, String name) {
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in,R.anim.fade_out,R.anim.fade_in,R.anim.slide_out).replace(R.id.linearLayoutContainer, fragment, name).addToBackStack(name).commit();
    }
}
