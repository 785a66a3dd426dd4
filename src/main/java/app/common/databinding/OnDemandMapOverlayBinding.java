/*
 * Binds the on_demand_map_overlay layout to typed fields for its search bar, location marker and
 * locate button. Both inflate overloads end in bind, so each path runs the same lookups. bind
 * finds each child by ID and wraps the marker's subtree in its own ViewLocationMarkerBinding. If
 * any of the three views is absent, bind throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of on_demand_map_overlay.
 */
public final class OnDemandMapOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final app.meep.customviews.onDemand.searchBar.OnDemandSearchBarView searchBar;

  @NonNull
  public final ViewLocationMarkerBinding locationMarker;

  @NonNull
  public final FloatingActionButton locateButton;

  public OnDemandMapOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull app.meep.customviews.onDemand.searchBar.OnDemandSearchBarView searchBar, @NonNull ViewLocationMarkerBinding locationMarker, @NonNull FloatingActionButton locateButton) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.locationMarker = locationMarker;
    this.locateButton = locateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandMapOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while inflate still
    // returns the layout's own root, which bind needs; adding is done separately.
    View root = inflater.inflate(R.layout.on_demand_map_overlay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandMapOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID; only a full match returns from inside it.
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
      // The marker's bind casts this child to FrameLayout, so a different view type there fails
      // with ClassCastException rather than the missing-ID error.
      ViewLocationMarkerBinding locationMarker = ViewLocationMarkerBinding.bind(locationMarkerView);

      id = R.id.locateButton;
      FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new OnDemandMapOverlayBinding((ConstraintLayout) rootView, searchBar, locationMarker, locateButton);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
