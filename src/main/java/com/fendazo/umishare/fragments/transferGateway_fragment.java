package com.fendazo.umishare.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fendazo.umishare.R;

/**
 * Connection state, the Send Files chip and one row per transfer; MainActivity fills it
 */
public class transferGateway_fragment extends Fragment {

    public transferGateway_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfergateway, container, false);
    }
}
