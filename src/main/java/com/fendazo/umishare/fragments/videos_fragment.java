/*
 * Lists videos from the device's shared media store, newest first, in a scrolling list for picking
 * files to share. onCreate fetches the activity-scoped ShareFilesList view model. onCreateView
 * returns the inflated layout at once and starts a thread that queries MediaStore, turns each file
 * path into a FileProvider content URI, sorts the entries and builds a VideoItemAdapter. The
 * adapter is then put on the RecyclerView from the UI thread.
 */
package com.fendazo.umishare.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.helpers.videosFragmentHelpers.VideoItemAdapter;
import com.fendazo.umishare.helpers.videosFragmentHelpers.Videos;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class videos_fragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Made anew and filled by the background thread in onCreateView, then handed to the adapter.
     */
    List<Videos> videoList = new ArrayList<>();
    ShareFilesList viewModel;
    /**
     * Assigned only when the posted setup runs; it is null before that.
     */
    RecyclerView recyclerView;
    private String mParam1;
    private String mParam2;

    public videos_fragment() {
        // Required empty public constructor
    }

    /**
     * Arguments set here survive the framework re-creating the fragment through its empty
     * constructor.
     */
    public static videos_fragment newInstance(String param1, String param2) {
        videos_fragment fragment = new videos_fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Scoped to the activity, so this fragment and the adapter share one selection store with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(ShareFilesList.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The query, URI building and sort run off the UI thread, into a fresh list. Only the
        // RecyclerView setup is posted back. The activity is taken now, as the fragment may have
        // left it before the scan ends.
        videoList = new ArrayList<>();
        FragmentActivity activity = requireActivity();
        new Thread() {
            @Override
            public void run() {
                Uri muri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The column order fixes the indexes read below: 0 file path, 1 display name, 2
                // date added.
                String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID};
                Cursor cursor = activity.getContentResolver().query(muri, projection, null, null, null);

                while (cursor.moveToNext()) {
                    // Rows with an empty path are skipped before a File or URI is built from them.
                    if (cursor.getString(0).isEmpty())
                        continue;
                    final String path = cursor.getString(0);
                    final String name = cursor.getString(1);
                    final String daterec = cursor.getString(2);
                    // getUriForFile needs this authority to match a FileProvider the app declares;
                    // it returns a content URI for the file in place of its raw path.
                    String authority = "com.fendazo.umishare.provider";
                    Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
                    videoList.add(new Videos(path, name, daterec, uri));
                }
                cursor.close();
                // The arguments are swapped, o2 against o1, so the entry with the largest
                // date-added value comes first.
                Collections.sort(videoList, (o1, o2) -> o2.getDateAdded().compareTo(o1.getDateAdded()));

                // Built off the UI thread from the finished list; only the view wiring below is
                // posted back.
                VideoItemAdapter videoAdapter = new VideoItemAdapter(videoList, viewModel, activity, activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view returned below exists when this runs, unless it was destroyed
                        // since.
                        if (getView() == null) return;
                        recyclerView = requireView().findViewById(R.id.videosList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(videoAdapter);
                        ((MainActivity) getActivity()).getRecylerViewforUpdate(recyclerView);
                    }
                });
            }
        }.start();

        // Returned before the scan ends, so the list is empty until the posted Runnable sets its
        // adapter.
        return inflater.inflate(R.layout.fragment_videos_fragment, container, false);
    }
}
