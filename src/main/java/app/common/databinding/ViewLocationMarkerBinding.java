/*
 * Binds the view_location_marker layout, whose root is a FrameLayout with no child views looked up
 * by ID. inflate creates the tree and bind only wraps its root, so no missing-view error can arise
 * here.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_location_marker.
 */
public final class ViewLocationMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewLocationMarkerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.view_location_marker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationMarkerBinding bind(@NonNull View rootView) {
    // The only check is this cast: a root that is not a FrameLayout throws ClassCastException.
    return new ViewLocationMarkerBinding((FrameLayout) rootView);
  }
}
