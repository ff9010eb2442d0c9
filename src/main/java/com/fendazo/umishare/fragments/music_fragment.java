/*
 * Lists audio files from the device's shared media store in a scrolling list, sorted by title, so
 * the user can pick files to share. onCreate fetches the activity-scoped ShareFilesList view
 * model. onCreateView returns the inflated layout at once and starts a thread that queries
 * MediaStore, keeps only songs whose stored path equals a rebuilt directory plus the display name,
 * sorts them and builds an AudioItemAdapter. The adapter is put on the RecyclerView back on the UI
 * thread, and onDestroyView detaches it again.
 */
package com.fendazo.umishare.fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.helpers.audioFragmentHelpers.AudioItemAdapter;
import com.fendazo.umishare.helpers.audioFragmentHelpers.Songs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class music_fragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared with the adapter, which reads and changes the selection through it.
     */
    ShareFilesList viewModel;
    /**
     * Assigned only when the posted setup runs, so it stays null until the scan has finished;
     * onDestroyView checks for that.
     */
    RecyclerView recyclerView;
    /**
     * Made anew and filled by the background thread in onCreateView, then handed to the adapter.
     */
    List<Songs> songs = new ArrayList<>();
    private String mParam1;
    private String mParam2;

    public music_fragment() {
        // Required empty public constructor
    }

    /**
     * The values go through setArguments rather than a constructor, so a fragment the framework
     * re-creates with the empty constructor still finds them in onCreate.
     */
    public static music_fragment newInstance(String param1, String param2) {
        music_fragment fragment = new music_fragment();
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
        // Scoped to the activity rather than this fragment, so every fragment asking the same
        // activity gets one instance, and the selection outlives this fragment's view.
        viewModel = new ViewModelProvider(getActivity()).get(ShareFilesList.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The MediaStore query and sort run off the UI thread. Only the RecyclerView setup is
        // posted back through runOnUiThread. The activity is taken now, as the fragment may have
        // left it before the scan ends.
        songs = new ArrayList<>();
        FragmentActivity activity = requireActivity();
        new Thread() {
            @Override
            public void run() {
                Uri muri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // The column order fixes the cursor indexes read below: 0 title, 1 file path, 2
                // size, 3 display name.
                String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DISPLAY_NAME};
                Cursor cursor = activity.getContentResolver().query(muri, projection, null, null, null);
                String dirPath = "";
                while (cursor.moveToNext()) {
                    // Rows with an empty title are skipped before any other column is read.
                    if (cursor.getString(0).isEmpty())
                        continue;
                    dirPath = make3LevelDir(activity, cursor.getString(1));

                    // A song is kept only when its full path equals the rebuilt directory plus its
                    // display name, compared without case. Files nested deeper than the segments
                    // make3LevelDir walks fail this test and are left out.
                    if (cursor.getString(1).equalsIgnoreCase(dirPath + cursor.getString(3))) {
                        final String songName = cursor.getString(0);
                        final String songPath = cursor.getString(1);
                        final String songSize = cursor.getString(2);
                        songs.add(new Songs(songName, songPath, songSize));
                    }
                }
                cursor.close();
                // Compares lower-cased titles, so titles starting with upper and lower case
                // letters sort together rather than in two groups.
                Collections.sort(songs, (o1, o2) -> {
                    return o1.getSongName().toLowerCase().compareTo(o2.getSongName().toLowerCase());
                });

                // Built on the worker thread from the finished, sorted list; the activity is
                // passed both as context and as activity.
                AudioItemAdapter songsAdapter = new AudioItemAdapter(activity, activity, viewModel, songs);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view returned below is attached when this runs, unless it was
                        // destroyed since.
                        if (getView() == null) return;
                        recyclerView = requireView().findViewById(R.id.songList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(songsAdapter);
                        ((MainActivity) getActivity()).getRecylerViewforUpdate(recyclerView);
                    }
                });
            }
        }.start();
        // Returned before the thread ends, so the list is empty at first and gets its adapter when
        // the posted Runnable runs.
        return inflater.inflate(R.layout.fragment_music_fragment, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the list lets the adapter release its player
        if (recyclerView != null) recyclerView.setAdapter(null);
    }

    // Rebuilds the directory part of a path from its leading segments, ending with a separator.
    private String make3LevelDir(Context context, String path) {
        String dirPath = "";
        // Makes five passes. Each pass finds the next separator: a positive index appends
        // separator plus segment, index 0 (a leading separator) adds nothing, and -1 leaves path
        // as it is because substring(0) keeps it whole, so the passes after it add nothing either.
        for (int i = 0; i != 5; i++) {
            int index = path.indexOf(context.getString(R.string.forward_slash));
            if (index > 0) {
                dirPath += context.getString(R.string.forward_slash) + path.substring(0, index);
            }
            path = path.substring(index + 1);
        }
        // Example, if the separator resource is a slash: for /storage/emulated/0/Music/a.mp3 the
        // passes drop the leading slash, then add /storage, /emulated, /0 and /Music, giving
        // /storage/emulated/0/Music/. For /storage/emulated/0/Music/Rock/a.mp3 the result is the
        // same, so the caller's path comparison fails.
        dirPath += context.getString(R.string.forward_slash);

        return dirPath;
    }


}
