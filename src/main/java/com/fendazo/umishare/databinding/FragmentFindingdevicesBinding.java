/*
 * Holds typed references to the views of layout fragment_findingdevices, so callers can reach them
 * without repeated id lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree and hands its root to bind. bind looks up fourteen child views by id in a fixed order
 * and stops at the first one absent. The object keeps the root and every found view in final
 * fields, so the references never change for its lifetime, and it holds no other state.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.skyfishjy.library.RippleBackground;
import com.fendazo.umishare.R;

/**
 * The class is final and its constructor private, so every instance comes from bind, which returns
 * only after each lookup has produced a non-null view.
 */
public final class FragmentFindingdevicesBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the view it is given to ConstraintLayout, so a root of
   * another type fails with ClassCastException, and that happens only after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ConstraintLayout disableLocation;

  @NonNull
  public final ConstraintLayout enableLocationS;

  @NonNull
  public final TextView locationDisabled;

  @NonNull
  public final TextView locationDisabled2;

  @NonNull
  public final Chip locationEnable;

  @NonNull
  public final Chip locationEnable2;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationIcon2;

  @NonNull
  public final ConstraintLayout radarSystem;

  @NonNull
  public final Chip scanCode;

  @NonNull
  public final RippleBackground searchRadar;

  @NonNull
  public final TextView searching;

  @NonNull
  public final Toolbar toolbarfinding;

  private FragmentFindingdevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerImage, @NonNull ConstraintLayout disableLocation,
      @NonNull ConstraintLayout enableLocationS, @NonNull TextView locationDisabled,
      @NonNull TextView locationDisabled2, @NonNull Chip locationEnable,
      @NonNull Chip locationEnable2, @NonNull ImageView locationIcon,
      @NonNull ImageView locationIcon2, @NonNull ConstraintLayout radarSystem,
      @NonNull Chip scanCode, @NonNull RippleBackground searchRadar, @NonNull TextView searching,
      @NonNull Toolbar toolbarfinding) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.disableLocation = disableLocation;
    this.enableLocationS = enableLocationS;
    this.locationDisabled = locationDisabled;
    this.locationDisabled2 = locationDisabled2;
    this.locationEnable = locationEnable;
    this.locationEnable2 = locationEnable2;
    this.locationIcon = locationIcon;
    this.locationIcon2 = locationIcon2;
    this.radarSystem = radarSystem;
    this.scanCode = scanCode;
    this.searchRadar = searchRadar;
    this.searching = searching;
    this.toolbarfinding = toolbarfinding;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, and the
   * new tree is left unattached.
   */
  @NonNull
  public static FragmentFindingdevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindingdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // needs; with attach true it would return parent instead. parent is still passed so the root
    // gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_findingdevices, parent, false);
    // Attaching is done by hand after inflation, so passing true with a null parent throws
    // NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindingdevicesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    // id is set before each lookup, so an early exit leaves it holding the first id not found;
    // views later in the order are never checked.
    missingId: {
      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.disableLocation;
      ConstraintLayout disableLocation = ViewBindings.findChildViewById(rootView, id);
      if (disableLocation == null) {
        break missingId;
      }

      id = R.id.enableLocationS;
      ConstraintLayout enableLocationS = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationS == null) {
        break missingId;
      }

      id = R.id.locationDisabled;
      TextView locationDisabled = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabled == null) {
        break missingId;
      }

      id = R.id.locationDisabled2;
      TextView locationDisabled2 = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabled2 == null) {
        break missingId;
      }

      id = R.id.locationEnable;
      Chip locationEnable = ViewBindings.findChildViewById(rootView, id);
      if (locationEnable == null) {
        break missingId;
      }

      id = R.id.locationEnable2;
      Chip locationEnable2 = ViewBindings.findChildViewById(rootView, id);
      if (locationEnable2 == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationIcon2;
      ImageView locationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon2 == null) {
        break missingId;
      }

      id = R.id.radarSystem;
      ConstraintLayout radarSystem = ViewBindings.findChildViewById(rootView, id);
      if (radarSystem == null) {
        break missingId;
      }

      id = R.id.scanCode;
      Chip scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.searchRadar;
      RippleBackground searchRadar = ViewBindings.findChildViewById(rootView, id);
      if (searchRadar == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.toolbarfinding;
      Toolbar toolbarfinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarfinding == null) {
        break missingId;
      }

      // The root is cast only at this point, after all fourteen children have been found.
      return new FragmentFindingdevicesBinding((ConstraintLayout) rootView, centerImage,
          disableLocation, enableLocationS, locationDisabled, locationDisabled2, locationEnable,
          locationEnable2, locationIcon, locationIcon2, radarSystem, scanCode, searchRadar,
          searching, toolbarfinding);
    }
    // getResourceName gives the full name, for example "com.fendazo.umishare:id/searchRadar" when
    // searchRadar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is ever named: if both scanCode and searching are missing, the message names
    // scanCode, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
