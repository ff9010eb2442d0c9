/*
 * Binds layout fragment_sendmenu, a LinearLayout root holding two Chips, recieve and send. inflate
 * builds the tree and passes its root to bind. bind finds both chips by id and exposes the root a
 * second time as sendmenu.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fendazo.umishare.R;

public final class FragmentSendmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip recieve;

  @NonNull
  public final Chip send;

  /**
   * This is the same object as the root, not a separate child, so it and getRoot return one view.
   */
  @NonNull
  public final LinearLayout sendmenu;

  private FragmentSendmenuBinding(@NonNull LinearLayout rootView, @NonNull Chip recieve,
      @NonNull Chip send, @NonNull LinearLayout sendmenu) {
    this.rootView = rootView;
    this.recieve = recieve;
    this.send = send;
    this.sendmenu = sendmenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_sendmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendmenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    // recieve is checked before send, so if both are missing the error names recieve.
    missingId: {
      id = R.id.recieve;
      Chip recieve = ViewBindings.findChildViewById(rootView, id);
      if (recieve == null) {
        break missingId;
      }

      id = R.id.send;
      Chip send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view, so id is not changed and this
      // step cannot fail for a missing view.
      LinearLayout sendmenu = (LinearLayout) rootView;

      // The root is cast twice to the same type; if it is not a LinearLayout, the first cast above
      // has already thrown ClassCastException.
      return new FragmentSendmenuBinding((LinearLayout) rootView, recieve, send, sendmenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
