/*
 * Gives typed access to content_itinerary_details: a search result view, a current-vehicle view, a
 * parking container with its info view, and a RecyclerView for the legs. inflate builds the tree
 * and passes its root to bind, which requires all five children. bind either constructs the
 * binding or throws a NullPointerException naming the first id it did not find.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.search.results.SearchResultView;

/**
 * Holds direct references to the views of content_itinerary_details.
 */
public final class ContentItineraryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's SearchResultView, so a view with this id but of another class makes the
   * lookup's assignment throw ClassCastException rather than break.
   */
  @NonNull
  public final SearchResultView searchResult;

  /**
   * A plain View, so only the presence of the id is required, not a particular class.
   */
  @NonNull
  public final View currentVehicleView;

  /**
   * parkingContainer and parkingInfo are separate ids, and each is required on its own.
   */
  @NonNull
  public final LinearLayout parkingContainer;

  @NonNull
  public final View parkingInfo;

  @NonNull
  public final RecyclerView itineraryLegs;

  public ContentItineraryDetailsBinding(@NonNull LinearLayout rootView, @NonNull SearchResultView searchResult, @NonNull View currentVehicleView, @NonNull LinearLayout parkingContainer, @NonNull View parkingInfo, @NonNull RecyclerView itineraryLegs) {
    this.rootView = rootView;
    this.searchResult = searchResult;
    this.currentVehicleView = currentVehicleView;
    this.parkingContainer = parkingContainer;
    this.parkingInfo = parkingInfo;
    this.itineraryLegs = itineraryLegs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItineraryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent can still supply layout params; a true
   * attachToParent requires a non-null parent for addView.
   */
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
    // Set before each lookup, so after a failed lookup it identifies the missing view.
    int id;
    // A failed lookup breaks out of this labelled block and goes straight to the throw.
    missingId: {
      id = R.id.searchResult;
      SearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.currentVehicleView;
      View currentVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (currentVehicleView == null) {
        break missingId;
      }

      id = R.id.parkingContainer;
      LinearLayout parkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (parkingContainer == null) {
        break missingId;
      }

      id = R.id.parkingInfo;
      View parkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo == null) {
        break missingId;
      }

      id = R.id.itineraryLegs;
      RecyclerView itineraryLegs = ViewBindings.findChildViewById(rootView, id);
      if (itineraryLegs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContentItineraryDetailsBinding((LinearLayout) rootView, searchResult, currentVehicleView, parkingContainer, parkingInfo, itineraryLegs);
    }
    // With searchResult and itineraryLegs both missing, the first break happens at searchResult,
    // so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
