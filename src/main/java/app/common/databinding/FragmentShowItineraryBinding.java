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
 * Holds direct references to the views of fragment_show_itinerary.
 */
public final class FragmentShowItineraryBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.FrameLayout onDemandMapContainer;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnBack;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView flightView;

  @NonNull
  public final app.common.databinding.BottomSheetItineraryBinding bottomSheet;

  @NonNull
  public final android.widget.FrameLayout paymentMethod;

  @NonNull
  public final com.google.android.material.button.MaterialButton selectJourney;

  public FragmentShowItineraryBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout onDemandMapContainer, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnBack, @NonNull androidx.compose.ui.platform.ComposeView flightView, @NonNull app.common.databinding.BottomSheetItineraryBinding bottomSheet, @NonNull android.widget.FrameLayout paymentMethod, @NonNull com.google.android.material.button.MaterialButton selectJourney) {
    this.rootView = rootView;
    this.onDemandMapContainer = onDemandMapContainer;
    this.btnBack = btnBack;
    this.flightView = flightView;
    this.bottomSheet = bottomSheet;
    this.paymentMethod = paymentMethod;
    this.selectJourney = selectJourney;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowItineraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.on_demand_map_container;
      android.widget.FrameLayout onDemandMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDemandMapContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.flightView;
      androidx.compose.ui.platform.ComposeView flightView = ViewBindings.findChildViewById(rootView, id);
      if (flightView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      app.common.databinding.BottomSheetItineraryBinding bottomSheet = app.common.databinding.BottomSheetItineraryBinding.bind(bottomSheetView);

      id = R.id.payment_method;
      android.widget.FrameLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.selectJourney;
      com.google.android.material.button.MaterialButton selectJourney = ViewBindings.findChildViewById(rootView, id);
      if (selectJourney == null) {
        break missingId;
      }

      return new FragmentShowItineraryBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, onDemandMapContainer, btnBack, flightView, bottomSheet, paymentMethod, selectJourney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
