/*
 * Binds layout fragment_music_fragment, whose root is a FrameLayout, and exposes its single
 * RecyclerView, songList. inflate creates the tree and passes the root to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class FragmentMusicFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView songList;

  private FragmentMusicFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  /**
   * The return type is narrowed to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_music_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    missingId: {
      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new FragmentMusicFragmentBinding((FrameLayout) rootView, songList);
    }
    // Only reached when songList is absent, so this is the single id the message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
