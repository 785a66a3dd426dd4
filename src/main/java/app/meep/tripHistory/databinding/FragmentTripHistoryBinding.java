/*
 * Binds the inflated trip history layout to typed fields. inflate creates the view tree and hands
 * it to bind, which looks up each of the six required children by id. It then builds the binding,
 * or throws with the name of the first id it could not find. The fields are final and set only in
 * the constructor, so callers read the views directly without further lookups.
 */
package app.meep.tripHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.empty.searchresult.TripHistoryEmptyView;
import app.meep.customviews.empty.searchresult.TripHistoryErrorView;
import app.meep.customviews.empty.searchresult.TripHistoryNotLoggedView;
import app.meep.customviews.journeys.JourneyList;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds direct references to the views of fragment_trip_history.
 */
public final class FragmentTripHistoryBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, unlike the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final JourneyList journeyList;

  @NonNull
  public final TripHistoryEmptyView noResults;

  @NonNull
  public final TripHistoryNotLoggedView notLogged;

  @NonNull
  public final TripHistoryErrorView error;

  /**
   * Takes views that were already found; bind is the path that checks each of them is present.
   */
  public FragmentTripHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar materialToolbar, @NonNull RecyclerView filters, @NonNull JourneyList journeyList, @NonNull TripHistoryEmptyView noResults, @NonNull TripHistoryNotLoggedView notLogged, @NonNull TripHistoryErrorView error) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.filters = filters;
    this.journeyList = journeyList;
    this.noResults = noResults;
    this.notLogged = notLogged;
    this.error = error;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated without a container's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand below, so bind always receives the
    // layout's own root and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. Falling out of this block is the only way to reach the throw.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.journeyList;
      JourneyList journeyList = ViewBindings.findChildViewById(rootView, id);
      if (journeyList == null) {
        break missingId;
      }

      id = R.id.noResults;
      TripHistoryEmptyView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.notLogged;
      TripHistoryNotLoggedView notLogged = ViewBindings.findChildViewById(rootView, id);
      if (notLogged == null) {
        break missingId;
      }

      id = R.id.error;
      TripHistoryErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root is cast here, so a layout whose root
      // is not a ConstraintLayout fails at this point.
      return new FragmentTripHistoryBinding((ConstraintLayout) rootView, materialToolbar, filters, journeyList, noResults, notLogged, error);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
