/*
 * Collects the device's images from MediaStore and shows them in a three-column grid for
 * selection. onCreate gets the activity-scoped ShareFilesList, which ImageItemAdapter receives so
 * selections go into shared state. A worker thread queries, filters, sorts and builds the adapter,
 * then posts the RecyclerView setup to the UI thread. The layout is returned at once, so the grid
 * fills only when that post runs.
 */
package com.fendazo.umishare.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.fendazo.umishare.helpers.imagesFragmentHelpers.ImageItemAdapter;
import com.fendazo.umishare.helpers.imagesFragmentHelpers.Images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class images_fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    List<Images> imageList = new ArrayList<>();
    ShareFilesList viewModel;
    RecyclerView recyclerView;
    public images_fragment() {
    }

    public static images_fragment newInstance(String param1, String param2) {
        images_fragment fragment = new images_fragment();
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
        // Scoped to the activity, so images, apps and the other screens share one selection state.
        viewModel = new ViewModelProvider(getActivity()).get(ShareFilesList.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Images are queried off the UI thread into a fresh list, newest first, then shown in the
        // grid; the activity is taken now, as the fragment may have left it before the query ends
        imageList = new ArrayList<>();
        FragmentActivity activity = requireActivity();
        new Thread(){
            @Override
            public void run() {

                Uri galeryimage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // The order of this projection fixes the column indexes read below: 0 is the file
                // path, 1 the row id and 2 the date added.
                String[] proj = {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID,MediaStore.Images.Media.DATE_ADDED};
                // With no selection and no sort order, every image row is returned in the
                // provider's default order; ordering is done after the loop.
                Cursor cur = activity.getContentResolver().query(galeryimage,proj,null,null,null);
                while(cur.moveToNext()) {
                    // Rows whose path is an empty string are skipped.
                    if(!cur.getString(0).isEmpty()) {
                        String path = cur.getString(0);
                        String id = cur.getString(1);
                        String dateAdded = cur.getString(2);
                        imageList.add(new Images(path, id, dateAdded));
                    }
                }
                // The rows have been copied into Images objects, so the cursor can be closed
                // before sorting.
                cur.close();
                // Comparing o2 against o1 reverses the natural order, putting larger DATE_ADDED
                // values first. The values are compared as strings.
                Collections.sort(imageList,(o1,o2)-> o2.getDateAdded().compareTo(o1.getDateAdded()));
                ImageItemAdapter imageItemAdapter = new ImageItemAdapter(imageList, viewModel,activity,activity);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing to show in if the view was destroyed before this runnable ran
                        if (getView() == null) return;
                        // requireView cannot throw here because getView was just checked to be
                        // non-null on this same thread.
                        recyclerView = requireView().findViewById(R.id.imagesList);
                        // Three columns laid out vertically.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(imageItemAdapter);
                        ((MainActivity)getActivity()).getRecylerViewforUpdate(recyclerView);
                    }
                });
            }
        }.start();
        // Returned while the query thread may still be running.
        return inflater.inflate(R.layout.fragment_images_fragment,container,false);
    }
}
