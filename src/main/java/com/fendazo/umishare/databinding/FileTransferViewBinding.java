/*
 * Gives typed access to the file_transfer_view layout: a file icon, name and size, a progress bar,
 * two status texts and an image button, all inside a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind resolves each child by ID in declaration order and throws
 * NullPointerException naming the first one it cannot find. The root is held both as the private
 * rootView behind getRoot and as the public fileTransferView field.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class FileTransferViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelOrOpenButton;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ConstraintLayout fileTransferView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView transfereCancelled;

  @NonNull
  public final TextView transferedData;

  private FileTransferViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelOrOpenButton, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ConstraintLayout fileTransferView, @NonNull ProgressBar progressBar,
      @NonNull TextView transfereCancelled, @NonNull TextView transferedData) {
    this.rootView = rootView;
    this.cancelOrOpenButton = cancelOrOpenButton;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTransferView = fileTransferView;
    this.progressBar = progressBar;
    this.transfereCancelled = transfereCancelled;
    this.transferedData = transferedData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTransferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTransferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. Attaching happens
    // explicitly, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.file_transfer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileTransferViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the label lets any failure skip straight to the error
      // path with id set to the view that was missing.
      ImageView cancelOrOpenButton = ViewBindings.findChildViewById(rootView, R.id.cancelOrOpenButton);
      if (cancelOrOpenButton == null) {
        id = R.id.cancelOrOpenButton;
        break missingId;
      }
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, R.id.fileIcon);
      if (fileIcon == null) {
        id = R.id.fileIcon;
        break missingId;
      }
      TextView fileName = ViewBindings.findChildViewById(rootView, R.id.fileName);
      if (fileName == null) {
        id = R.id.fileName;
        break missingId;
      }
      TextView fileSize = ViewBindings.findChildViewById(rootView, R.id.fileSize);
      if (fileSize == null) {
        id = R.id.fileSize;
        break missingId;
      }
      // The cast sits between lookups. If the root is not a ConstraintLayout, a ClassCastException
      // is thrown here even when progressBar or the text views below would also be missing. If
      // fileName were absent as well, the NullPointerException would come first, because that
      // check runs earlier.
      ConstraintLayout fileTransferView = (ConstraintLayout) rootView;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView transfereCancelled = ViewBindings.findChildViewById(rootView, R.id.transfereCancelled);
      if (transfereCancelled == null) {
        id = R.id.transfereCancelled;
        break missingId;
      }
      TextView transferedData = ViewBindings.findChildViewById(rootView, R.id.transferedData);
      if (transferedData == null) {
        id = R.id.transferedData;
        break missingId;
      }
      // The root is cast again for rootView, so it is the same object as fileTransferView.
      return new FileTransferViewBinding((ConstraintLayout) rootView, cancelOrOpenButton, fileIcon,
          fileName, fileSize, fileTransferView, progressBar, transfereCancelled, transferedData);
    }
    // getResourceName yields the full package:type/entry name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
