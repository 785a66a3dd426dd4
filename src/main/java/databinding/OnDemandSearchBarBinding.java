/*
 * Binds view_on_demand_search_bar: a LinearLayout with a from and a to address view, a separator
 * between them, and a nested trip_plan_options section. inflate builds the view tree and hands it
 * to bind. bind finds each required child by id in a fixed order, binds the nested section through
 * TripPlanOptionsBinding.bind, and returns a holder of final fields. If any lookup fails, bind
 * throws instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_on_demand_search_bar.
 */
public final class OnDemandSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView from;

  @NonNull
  public final View separatorAddress;

  @NonNull
  public final app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView to;

  /**
   * The included layout has its own binding, so its picker and switches are reached as
   * tripPlanOptions.passengersPicker and so on.
   */
  @NonNull
  public final TripPlanOptionsBinding tripPlanOptions;

  public OnDemandSearchBarBinding(@NonNull LinearLayout rootView, @NonNull app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView from, @NonNull View separatorAddress, @NonNull app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView to, @NonNull TripPlanOptionsBinding tripPlanOptions) {
    this.rootView = rootView;
    this.from = from;
    this.separatorAddress = separatorAddress;
    this.to = to;
    this.tripPlanOptions = tripPlanOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root's layout params be resolved
    // against it. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_on_demand_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if from is found but separatorAddress is not, the message names
    // separatorAddress.
    missingId: {
      id = R.id.from;
      app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.separatorAddress;
      View separatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddress == null) {
        break missingId;
      }

      id = R.id.to;
      app.meep.customviews.onDemand.searchBar.OnDemandSearchAddressView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tripPlanOptions;
      View tripPlanOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (tripPlanOptionsView == null) {
        break missingId;
      }
      // The nested bind repeats the checks for its own children, so a missing child there throws
      // from TripPlanOptionsBinding with that child's name.
      TripPlanOptionsBinding tripPlanOptions = TripPlanOptionsBinding.bind(tripPlanOptionsView);

      return new OnDemandSearchBarBinding((LinearLayout) rootView, from, separatorAddress, to, tripPlanOptions);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
