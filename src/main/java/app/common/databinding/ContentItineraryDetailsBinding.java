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
 * Holds direct references to the views of content_itinerary_details.
 */
public final class ContentItineraryDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.meep.customviews.search.results.SearchResultView searchResult;

  @NonNull
  public final android.view.View currentVehicleView;

  @NonNull
  public final android.widget.LinearLayout parkingContainer;

  @NonNull
  public final android.view.View parkingInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itineraryLegs;

  public ContentItineraryDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.meep.customviews.search.results.SearchResultView searchResult, @NonNull android.view.View currentVehicleView, @NonNull android.widget.LinearLayout parkingContainer, @NonNull android.view.View parkingInfo, @NonNull androidx.recyclerview.widget.RecyclerView itineraryLegs) {
    this.rootView = rootView;
    this.searchResult = searchResult;
    this.currentVehicleView = currentVehicleView;
    this.parkingContainer = parkingContainer;
    this.parkingInfo = parkingInfo;
    this.itineraryLegs = itineraryLegs;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItineraryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItineraryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_itinerary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItineraryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchResult;
      app.meep.customviews.search.results.SearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.currentVehicleView;
      android.view.View currentVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (currentVehicleView == null) {
        break missingId;
      }

      id = R.id.parkingContainer;
      android.widget.LinearLayout parkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (parkingContainer == null) {
        break missingId;
      }

      id = R.id.parkingInfo;
      android.view.View parkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo == null) {
        break missingId;
      }

      id = R.id.itineraryLegs;
      androidx.recyclerview.widget.RecyclerView itineraryLegs = ViewBindings.findChildViewById(rootView, id);
      if (itineraryLegs == null) {
        break missingId;
      }

      return new ContentItineraryDetailsBinding((android.widget.LinearLayout) rootView, searchResult, currentVehicleView, parkingContainer, parkingInfo, itineraryLegs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
