/*
 * Binds layout fragment_videos_fragment, a ConstraintLayout root with a Button named button and a
 * RecyclerView named videosList. inflate builds the tree and calls bind on its root. bind looks up
 * both views by id, button first, and throws naming the first one absent.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class FragmentVideosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView videosList;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentVideosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull RecyclerView videosList) {
    this.rootView = rootView;
    this.button = button;
    this.videosList = videosList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_videos_fragment, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    // button is looked up before videosList, so if both are missing the message names button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.videosList;
      RecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentVideosFragmentBinding((ConstraintLayout) rootView, button, videosList);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
