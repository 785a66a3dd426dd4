/*
 * Gives typed access to the views of one search-result row inflated from item_search_result. Both
 * inflate overloads build the row and hand it to bind. bind looks up each of the nine required
 * children by id in a fixed order, and builds the holder only when all of them are found. The
 * first id that cannot be found stops the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.search.results.legs.SearchResultLegsView;

/**
 * Holds direct references to the views of item_search_result.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tripDuration;

  @NonNull
  public final TextView tripInterval;

  @NonNull
  public final FarePriceView tripPrice;

  @NonNull
  public final FarePriceView tripPriceParking;

  @NonNull
  public final SearchResultLegsView legs;

  @NonNull
  public final TextView tripEmissions;

  @NonNull
  public final TextView tripTransport;

  @NonNull
  public final View gamification;

  @NonNull
  public final ImageView ivInfo;

  public ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tripDuration, @NonNull TextView tripInterval, @NonNull FarePriceView tripPrice, @NonNull FarePriceView tripPriceParking, @NonNull SearchResultLegsView legs, @NonNull TextView tripEmissions, @NonNull TextView tripTransport, @NonNull View gamification, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.tripDuration = tripDuration;
    this.tripInterval = tripInterval;
    this.tripPrice = tripPrice;
    this.tripPriceParking = tripPriceParking;
    this.legs = legs;
    this.tripEmissions = tripEmissions;
    this.tripTransport = tripTransport;
    this.gamification = gamification;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind sees the same
    // root either way. attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.tripDuration;
      TextView tripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripDuration == null) {
        break missingId;
      }

      id = R.id.tripInterval;
      TextView tripInterval = ViewBindings.findChildViewById(rootView, id);
      if (tripInterval == null) {
        break missingId;
      }

      id = R.id.tripPrice;
      FarePriceView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      id = R.id.tripPriceParking;
      FarePriceView tripPriceParking = ViewBindings.findChildViewById(rootView, id);
      if (tripPriceParking == null) {
        break missingId;
      }

      id = R.id.legs;
      SearchResultLegsView legs = ViewBindings.findChildViewById(rootView, id);
      if (legs == null) {
        break missingId;
      }

      id = R.id.tripEmissions;
      TextView tripEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tripEmissions == null) {
        break missingId;
      }

      id = R.id.tripTransport;
      TextView tripTransport = ViewBindings.findChildViewById(rootView, id);
      if (tripTransport == null) {
        break missingId;
      }

      id = R.id.gamification;
      // Looked up as a plain View, so any view type under this id is accepted.
      View gamification = ViewBindings.findChildViewById(rootView, id);
      if (gamification == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, tripDuration, tripInterval, tripPrice, tripPriceParking, legs, tripEmissions, tripTransport, gamification, ivInfo);
    }
    // Reached only through a break. For example, if tripPrice is absent, id is still
    // R.id.tripPrice, the message names that resource, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
