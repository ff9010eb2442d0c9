/*
 * Binds the videos_view layout: a ConstraintLayout root with three ImageViews (selection mark,
 * play button, thumbnail) and a title TextView. inflate creates the layout and calls bind. bind
 * finds the four children in order and builds the binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class VideosViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxVideos;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final TextView videoTitle;

  private VideosViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBoxVideos,
      @NonNull ImageView videoPlayBtn, @NonNull ImageView videoThumb, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.checkBoxVideos = checkBoxVideos;
    this.videoPlayBtn = videoPlayBtn;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without the inflater attaching the view. Attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.videos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found. For example, if videoThumb is
    // absent, the message names videoThumb and videoTitle is never looked up.
    missingId: {
      id = R.id.checkBoxVideos;
      ImageView checkBoxVideos = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVideos == null) {
        break missingId;
      }

      id = R.id.videoPlayBtn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VideosViewBinding((ConstraintLayout) rootView, checkBoxVideos, videoPlayBtn,
          videoThumb, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
