/*
 * Binds the image_view layout, a FrameLayout root holding two ImageViews. Both inflate overloads
 * build the layout and pass its root to bind. Callers that already have the view can call bind
 * directly. bind looks up each child by id and fills the final fields through the private
 * constructor.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkBoxImages;

  @NonNull
  public final ImageView imageView1;

  private ImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkBoxImages,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.checkBoxImages = checkBoxImages;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the view is added by hand
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block while id still holds the id just looked up, and that
    // id's resource name goes into the exception. For example, a layout without checkBoxImages
    // throws before imageView1 is looked up.
    missingId: {
      id = R.id.checkBoxImages;
      ImageView checkBoxImages = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImages == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ImageViewBinding((FrameLayout) rootView, checkBoxImages, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
