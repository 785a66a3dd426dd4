/*
 * Binds the itinerary display screen. Under a CoordinatorLayout root it resolves a map container,
 * a back button, a ComposeView, an included bottom sheet, a payment method container and a
 * select-journey button. inflate builds the tree from the layout resource and hands the root to
 * bind, which checks the ids one at a time. bind throws a NullPointerException naming the first id
 * that is absent.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of fragment_show_itinerary.
 */
public final class FragmentShowItineraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout onDemandMapContainer;

  @NonNull
  public final FloatingActionButton btnBack;

  /**
   * Holds a ComposeView found in the view layout; this class only keeps the reference and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView flightView;

  /**
   * Binding for the included bottom sheet layout, created from the view found under the
   * bottomSheet id.
   */
  @NonNull
  public final BottomSheetItineraryBinding bottomSheet;

  @NonNull
  public final FrameLayout paymentMethod;

  @NonNull
  public final MaterialButton selectJourney;

  public FragmentShowItineraryBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout onDemandMapContainer, @NonNull FloatingActionButton btnBack, @NonNull ComposeView flightView, @NonNull BottomSheetItineraryBinding bottomSheet, @NonNull FrameLayout paymentMethod, @NonNull MaterialButton selectJourney) {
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_show_itinerary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowItineraryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so breaking out leaves the id of the view that was not
    // found.
    missingId: {
      id = R.id.on_demand_map_container;
      FrameLayout onDemandMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDemandMapContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.flightView;
      ComposeView flightView = ViewBindings.findChildViewById(rootView, id);
      if (flightView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // Found as a plain View so its absence is reported like any other; only a found view is
      // passed to the nested bind, whose own exceptions are not caught here.
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      BottomSheetItineraryBinding bottomSheet = BottomSheetItineraryBinding.bind(bottomSheetView);

      id = R.id.payment_method;
      FrameLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.selectJourney;
      MaterialButton selectJourney = ViewBindings.findChildViewById(rootView, id);
      if (selectJourney == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new FragmentShowItineraryBinding((CoordinatorLayout) rootView, onDemandMapContainer, btnBack, flightView, bottomSheet, paymentMethod, selectJourney);
    }
    // For example, with payment_method absent, id holds R.id.payment_method and the message ends
    // with ":id/payment_method".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
