/*
 * Wraps the marker_dot layout, whose root is a MaterialCardView holding one required ImageView,
 * iconIV. Either inflate call builds the views and hands the root to bind. Bind checks iconIV,
 * then casts the root, and fails with the missing resource's name if the child is absent.
 */
package app.meep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of marker_dot.
 */
public final class MarkerDotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconIV;

  public MarkerDotBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconIV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, it only shapes layout params here; the root joins the parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, after the break, the error names this id.
      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException although iconIV
      // was found.
      return new MarkerDotBinding((MaterialCardView) rootView, iconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
