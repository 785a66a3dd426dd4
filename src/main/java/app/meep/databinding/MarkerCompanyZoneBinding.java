/*
 * Wraps the marker_company_zone layout: a FrameLayout root holding one required ImageView, image.
 * Inflating goes through bind, which finds image or throws an exception naming the missing id.
 * Callers that already have the views can call bind directly and skip inflating.
 */
package app.meep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of marker_company_zone.
 */
public final class MarkerCompanyZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public MarkerCompanyZoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCompanyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCompanyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root gets layout params from the parent; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.marker_company_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCompanyZoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view jump straight to the error path with id still naming
    // it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, even though image
      // was found.
      return new MarkerCompanyZoneBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
