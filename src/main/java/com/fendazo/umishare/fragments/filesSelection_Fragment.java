/*
 * Builds the file picker screen: a ViewPager of four picker fragments, with a TabLayout bound to
 * it whose labels come from TITLES. onViewCreated sets the pager's offscreen limit and adapter
 * before linking the tabs, because setupWithViewPager reads the page count and titles from the
 * adapter it finds. The pages are added through the child fragment manager, so they belong to this
 * fragment and go when it goes.
 */
package com.fendazo.umishare.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fendazo.umishare.R;

/**
 * Tabs over the four pickers; MainActivity.sendFiles shows extended_fab once something is chosen
 */
public class filesSelection_Fragment extends Fragment {
    /**
     * The order must match the cases in getItem, since tab i is labelled TITLES[i] and shows
     * getItem(i). The length also sets the page count and the offscreen limit: 4 pages give a
     * limit of 3.
     */
    private static final String[] TITLES = {"Apps", "Images", "Videos", "Music"};

    public filesSelection_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_files_selection_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // All four pages stay alive: their lists fill once, and MainActivity keeps their
        // RecyclerViews to refresh after a send
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The
        // other pages are created but held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new apps_fragment();
                    case 1: return new images_fragment();
                    case 2: return new videos_fragment();
                    // Position 3, like any position past 2, gets the music page.
                    default: return new music_fragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }
}
