/*
 * Wraps the root of the component_car_leg_marker layout, which is the only view it exposes. Both
 * inflate overloads build the layout and hand it to bind, which casts it to FrameLayout without
 * looking up any child.
 */
package app.meep.databinding;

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
 * Holds direct references to the views of component_car_leg_marker.
 */
public final class ComponentCarLegMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ComponentCarLegMarkerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCarLegMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCarLegMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so a given parent only supplies layout params.
    // Attaching happens next, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_car_leg_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCarLegMarkerBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here; nothing else is checked.
    return new ComponentCarLegMarkerBinding((FrameLayout) rootView);
  }
}
