/*
 * Binds layout fragment_images_fragment, a ConstraintLayout root with one required RecyclerView,
 * imagesList. inflate creates the tree and passes the root to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class FragmentImagesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imagesList;

  private FragmentImagesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    missingId: {
      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new FragmentImagesFragmentBinding((ConstraintLayout) rootView, imagesList);
    }
    // Reached only when imagesList is absent, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
