/*
 * Binds the fragment_files_selection_ layout, whose CoordinatorLayout root holds an extended
 * floating action button, a toolbar, tabs and a ViewPager. inflate builds the tree and calls bind,
 * which resolves the four children in order and throws NullPointerException naming the first one
 * missing. filesFragment and the private rootView returned by getRoot are the same root object.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fendazo.umishare.R;

public final class FragmentFilesSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final CoordinatorLayout filesFragment;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFilesSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton extendedFab,
      @NonNull CoordinatorLayout filesFragment, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.extendedFab = extendedFab;
    this.filesFragment = filesFragment;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout root.
    // Passing true for attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_files_selection_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs use underscores, extended_fab and view_pager, while the fields use camel
      // case. The ID constants here must match the XML, not the field names.
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, R.id.extended_fab);
      if (extendedFab == null) {
        id = R.id.extended_fab;
        break missingId;
      }
      // This cast runs after only the first lookup. With a root that is not a CoordinatorLayout, a
      // ClassCastException is thrown here before tabs, toolbar or viewPager are checked.
      CoordinatorLayout filesFragment = (CoordinatorLayout) rootView;

      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      return new FragmentFilesSelectionBinding((CoordinatorLayout) rootView, extendedFab, filesFragment, tabs, toolbar, viewPager);
    }
    // Reached only through a break. The resource name lets the message name the view, for example
    // the tabs ID when tabs is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
