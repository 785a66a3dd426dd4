package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of on_demand_map_overlay.
 */
public final class OnDemandMapOverlayBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.meep.customviews.onDemand.searchBar.OnDemandSearchBarView searchBar;

  @NonNull
  public final app.common.databinding.ViewLocationMarkerBinding locationMarker;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton locateButton;

  public OnDemandMapOverlayBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.meep.customviews.onDemand.searchBar.OnDemandSearchBarView searchBar, @NonNull app.common.databinding.ViewLocationMarkerBinding locationMarker, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton locateButton) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.locationMarker = locationMarker;
    this.locateButton = locateButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandMapOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_demand_map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandMapOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBar;
      app.meep.customviews.onDemand.searchBar.OnDemandSearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.locationMarker;
      View locationMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkerView == null) {
        break missingId;
      }
      app.common.databinding.ViewLocationMarkerBinding locationMarker = app.common.databinding.ViewLocationMarkerBinding.bind(locationMarkerView);

      id = R.id.locateButton;
      com.google.android.material.floatingactionbutton.FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      return new OnDemandMapOverlayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, searchBar, locationMarker, locateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
