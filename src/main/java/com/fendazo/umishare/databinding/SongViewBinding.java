/*
 * Binds the song_view layout: a RelativeLayout root with play, select and music-icon ImageViews
 * and three TextViews. inflate builds the layout and hands the root to bind. bind looks up six
 * children in a fixed order and stops at the first one missing. It then throws a
 * NullPointerException that names that id. songMainLinearLayout is never looked up, because it is
 * the root itself. All fields are final and set once by the private constructor.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class SongViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final RelativeLayout songMainLinearLayout;

  @NonNull
  public final ImageView songMusicIcon;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songSize;

  @NonNull
  public final TextView songSizeText;

  private SongViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playButton,
      @NonNull ImageView selectButton, @NonNull RelativeLayout songMainLinearLayout,
      @NonNull ImageView songMusicIcon, @NonNull TextView songName, @NonNull TextView songSize,
      @NonNull TextView songSizeText) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.selectButton = selectButton;
    this.songMainLinearLayout = songMainLinearLayout;
    this.songMusicIcon = songMusicIcon;
    this.songName = songName;
    this.songSize = songSize;
    this.songSizeText = songSizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.song_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the message when several views are missing. Only the first absent
    // id in the order playButton, selectButton, song_musicIcon, songName, songSize, song_sizeText
    // is reported.
    missingId: {
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The root doubles as songMainLinearLayout, so this field and getRoot return the same
      // object. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout songMainLinearLayout = (RelativeLayout) rootView;

      id = R.id.song_musicIcon;
      ImageView songMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (songMusicIcon == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.songSize;
      TextView songSize = ViewBindings.findChildViewById(rootView, id);
      if (songSize == null) {
        break missingId;
      }

      id = R.id.song_sizeText;
      TextView songSizeText = ViewBindings.findChildViewById(rootView, id);
      if (songSizeText == null) {
        break missingId;
      }

      return new SongViewBinding((RelativeLayout) rootView, playButton, selectButton,
          songMainLinearLayout, songMusicIcon, songName, songSize, songSizeText);
    }
    // id still holds the last id tried, which is the one that was not found. getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
