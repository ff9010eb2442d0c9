/*
 * Binds layout fragment_transfergateway: a ConstraintLayout root with nine exposed views, eight of
 * them children found by id and one, rootLayout, the root itself. inflate builds the tree and
 * hands its root to bind. bind runs the lookups in field order and throws naming the first id it
 * cannot find. Every field is final and non-null once bind returns, and the instance holds nothing
 * else.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fendazo.umishare.R;

/**
 * The private constructor means callers obtain instances only from inflate or bind.
 */
public final class FragmentTransfergatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conecctionAlert;

  /**
   * This is a child found by id, not the root; the root is exposed as rootLayout and through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * The same object as rootView, so rootLayout and getRoot both return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Chip selectFiles;

  @NonNull
  public final TextView shareHint;

  @NonNull
  public final LinearLayout transferGatewayLayout;

  /**
   * Parameters follow bind's lookup order, with rootLayout placed where the root falls in that
   * order.
   */
  private FragmentTransfergatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conecctionAlert, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView2,
      @NonNull Chip selectFiles, @NonNull TextView shareHint,
      @NonNull LinearLayout transferGatewayLayout) {
    this.rootView = rootView;
    this.conecctionAlert = conecctionAlert;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.rootLayout = rootLayout;
    this.scrollView2 = scrollView2;
    this.selectFiles = selectFiles;
    this.shareHint = shareHint;
    this.transferGatewayLayout = transferGatewayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not resolved against a container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTransfergatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfergatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; bind must search from the root, not
    // from parent.
    View root = inflater.inflate(R.layout.fragment_transfergateway, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransfergatewayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and falls through to the error below.
    int id;
    // id is set before each search, so an early exit leaves the first missing id in it; the views
    // after it are not checked.
    missingId: {
      id = R.id.conecctionAlert;
      TextView conecctionAlert = ViewBindings.findChildViewById(rootView, id);
      if (conecctionAlert == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is taken directly, without a lookup, so id keeps imageView2's value; no break
      // follows this step, so that stale id is never reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // From here id is set again before each lookup, so a missing scrollView2 is reported by its
      // own id.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.selectFiles;
      Chip selectFiles = ViewBindings.findChildViewById(rootView, id);
      if (selectFiles == null) {
        break missingId;
      }

      id = R.id.shareHint;
      TextView shareHint = ViewBindings.findChildViewById(rootView, id);
      if (shareHint == null) {
        break missingId;
      }

      id = R.id.transferGatewayLayout;
      LinearLayout transferGatewayLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferGatewayLayout == null) {
        break missingId;
      }

      // The root is cast twice to ConstraintLayout; the earlier cast for rootLayout has already
      // thrown ClassCastException if the root is another type.
      return new FragmentTransfergatewayBinding((ConstraintLayout) rootView, conecctionAlert,
          constraintLayout, imageView, imageView2, rootLayout, scrollView2, selectFiles, shareHint,
          transferGatewayLayout);
    }
    // For example, a layout without shareHint fails with "Missing required view with ID:
    // com.fendazo.umishare:id/shareHint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
