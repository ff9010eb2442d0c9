/*
 * Binds the fragment_creatingdevice layout: a ConstraintLayout root with a center image, a
 * RippleBackground, a text view and a toolbar. inflate produces the tree and calls bind, which
 * finds the four children in order and builds the binding only when all of them exist. Otherwise
 * it throws NullPointerException naming the first missing ID. The root has no public field of its
 * own here, only the private rootView behind getRoot.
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

import com.skyfishjy.library.RippleBackground;
import com.fendazo.umishare.R;

public final class FragmentCreatingdeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RippleBackground searchRadar;

  @NonNull
  public final TextView searching;

  @NonNull
  public final Toolbar toolbarcreating;

  private FragmentCreatingdeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerImage, @NonNull RippleBackground searchRadar,
      @NonNull TextView searching, @NonNull Toolbar toolbarcreating) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.searchRadar = searchRadar;
    this.searching = searching;
    this.toolbarcreating = toolbarcreating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatingdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatingdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is explicit, so a null parent with
    // attachToParent true fails.
    View root = inflater.inflate(R.layout.fragment_creatingdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatingdeviceBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the message. If both searching and toolbarcreating are absent,
    // id ends as the searching ID because that check breaks first.
    missingId: {
      ImageView centerImage = ViewBindings.findChildViewById(rootView, R.id.centerImage);
      if (centerImage == null) {
        id = R.id.centerImage;
        break missingId;
      }
      RippleBackground searchRadar = ViewBindings.findChildViewById(rootView, R.id.searchRadar);
      if (searchRadar == null) {
        id = R.id.searchRadar;
        break missingId;
      }
      TextView searching = ViewBindings.findChildViewById(rootView, R.id.searching);
      if (searching == null) {
        id = R.id.searching;
        break missingId;
      }
      Toolbar toolbarcreating = ViewBindings.findChildViewById(rootView, R.id.toolbarcreating);
      if (toolbarcreating == null) {
        id = R.id.toolbarcreating;
        break missingId;
      }
      // The root cast comes only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new FragmentCreatingdeviceBinding((ConstraintLayout) rootView, centerImage, searchRadar, searching, toolbarcreating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
