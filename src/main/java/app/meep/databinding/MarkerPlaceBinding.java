/*
 * Wraps the marker_place layout: a LinearLayout root with four required children, two ImageViews,
 * a CardView and a TextView. Inflate builds the views and passes the root to bind. Bind looks the
 * children up one by one and stops at the first that is missing. The same root is then cast and
 * stored with all four references.
 */
package app.meep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of marker_place.
 */
public final class MarkerPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView iconForeground;

  @NonNull
  public final CardView markerBackground;

  @NonNull
  public final TextView nameTextView;

  public MarkerPlaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBackground, @NonNull ImageView iconForeground, @NonNull CardView markerBackground, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconForeground = iconForeground;
    this.markerBackground = markerBackground;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent only provides layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.marker_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iconBackground, iconForeground, markerBackground, nameTextView, and
    // each one sets id first. If iconForeground and nameTextView are both missing, the break
    // happens at iconForeground, so the message names only that one.
    missingId: {
      id = R.id.iconBackground;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }
      id = R.id.iconForeground;
      ImageView iconForeground = ViewBindings.findChildViewById(rootView, id);
      if (iconForeground == null) {
        break missingId;
      }
      id = R.id.markerBackground;
      // The generic lookup is assigned to CardView, so a view with this id of another type throws
      // ClassCastException here rather than returning null.
      CardView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children exist; another root type
      // throws ClassCastException here.
      return new MarkerPlaceBinding((LinearLayout) rootView, iconBackground, iconForeground, markerBackground, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
