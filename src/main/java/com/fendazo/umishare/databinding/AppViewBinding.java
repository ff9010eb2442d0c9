/*
 * Maps the app_view layout onto final fields: a LinearLayout holding an icon, a name, a size, a
 * card and a check image. inflate creates the tree and delegates to bind, which checks the five
 * children in a fixed order and fails on the first one absent. The root appears twice, as the
 * private rootView returned by getRoot and as the public llt field, and both refer to the same
 * object.
 */
package com.fendazo.umishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendazo.umishare.R;

public final class AppViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final CardView cardViewApp;

  @NonNull
  public final ImageView checkBoxApps;

  @NonNull
  public final LinearLayout llt;

  private AppViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appSize, @NonNull CardView cardViewApp,
      @NonNull ImageView checkBoxApps, @NonNull LinearLayout llt) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.cardViewApp = cardViewApp;
    this.checkBoxApps = checkBoxApps;
    this.llt = llt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand returns the layout's own root
    // rather than the parent. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.appIcon);
      if (appIcon == null) {
        id = R.id.appIcon;
        break missingId;
      }
      TextView appName = ViewBindings.findChildViewById(rootView, R.id.appName);
      if (appName == null) {
        id = R.id.appName;
        break missingId;
      }
      TextView appSize = ViewBindings.findChildViewById(rootView, R.id.appSize);
      if (appSize == null) {
        id = R.id.appSize;
        break missingId;
      }
      CardView cardViewApp = ViewBindings.findChildViewById(rootView, R.id.card_viewApp);
      if (cardViewApp == null) {
        id = R.id.card_viewApp;
        break missingId;
      }
      ImageView checkBoxApps = ViewBindings.findChildViewById(rootView, R.id.checkBoxApps);
      if (checkBoxApps == null) {
        id = R.id.checkBoxApps;
        break missingId;
      }
      // llt needs no lookup because it is the root itself, cast to LinearLayout. A root of another
      // type throws ClassCastException here, after all five children were found.
      LinearLayout llt = (LinearLayout) rootView;

      return new AppViewBinding((LinearLayout) rootView, appIcon, appName, appSize, cardViewApp,
          checkBoxApps, llt);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
