/*
 * Binds the fragment_apps_fragment layout, a FrameLayout root holding a RecyclerView grid, to two
 * public fields plus the private root. With only one child to find, bind skips the labeled-block
 * pattern and checks it directly. inflate creates the tree and defers to bind.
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

public final class FragmentAppsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appsFragment;

  @NonNull
  public final RecyclerView appsGrid;

  private FragmentAppsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appsFragment, @NonNull RecyclerView appsGrid) {
    this.rootView = rootView;
    this.appsFragment = appsFragment;
    this.appsGrid = appsGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_apps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsFragmentBinding bind(@NonNull View rootView) {
    // The root is cast before the grid lookup, so a root of the wrong type throws
    // ClassCastException before any missing-view check runs.
    FrameLayout appsFragment = (FrameLayout) rootView;

    RecyclerView appsGrid = ViewBindings.findChildViewById(rootView, R.id.appsGrid);
    // A missing grid ends binding with its resource name in the message.
    if (appsGrid == null) {
      String missingId = rootView.getResources().getResourceName(R.id.appsGrid);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAppsFragmentBinding((FrameLayout) rootView, appsFragment, appsGrid);
  }
}
