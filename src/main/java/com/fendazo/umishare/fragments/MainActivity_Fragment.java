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
 * Home screen: the invite button and, in linearLayoutContainer, the send menu
 */
public class MainActivity_Fragment extends Fragment {

    public MainActivity_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_activity_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added through the activity's fragment manager, which replaces and pops this container
        // under "findingDevices" and "creatingDevice". Opened from a share sheet, the activity has
        // already put findingDevices here; the menu then lies below it until that is popped
        if (savedInstanceState == null) {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.linearLayoutContainer, new sendMenu_fragment(), "sendMenu").commit();
        }
    }
}
