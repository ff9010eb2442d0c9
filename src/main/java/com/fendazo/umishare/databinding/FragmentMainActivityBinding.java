/*
 * Wraps layout fragment_main_activity_ and exposes seven of its child views, from imageView5 to
 * textView6, as final fields next to the ConstraintLayout root. inflate builds the tree from the
 * layout and always calls bind on its root. bind checks each child by id in field order and throws
 * on the first one missing, so a returned binding never holds a null view. Instances carry no
 * state beyond these fixed references.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private.
 */
public final class FragmentMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RelativeLayout inviteButton;

  @NonNull
  public final TextView inviteFriend;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  /**
   * Arguments arrive in the same order bind looks the views up, and each has already passed a null
   * check.
   */
  private FragmentMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull RelativeLayout inviteButton,
      @NonNull TextView inviteFriend, @NonNull LinearLayout linearLayoutContainer,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.inviteButton = inviteButton;
    this.inviteFriend = inviteFriend;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout parameters from the layout cannot be resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; bind needs that root to
    // search its children.
    View root = inflater.inflate(R.layout.fragment_main_activity_, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    // Each step overwrites id before searching, so the error path reports the first missing view
    // in this order, imageView5 first.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      RelativeLayout inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      TextView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed; another root type
      // throws ClassCastException here.
      return new FragmentMainActivityBinding((ConstraintLayout) rootView, imageView5, inviteButton,
          inviteFriend, linearLayoutContainer, textView, textView2, textView6);
    }
    // For example, a missing inviteButton reports "Missing required view with ID:
    // com.fendazo.umishare:id/inviteButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
