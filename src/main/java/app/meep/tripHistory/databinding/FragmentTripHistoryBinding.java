package app.meep.tripHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_trip_history.
 */
public final class FragmentTripHistoryBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar materialToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filters;

  @NonNull
  public final app.meep.customviews.journeys.JourneyList journeyList;

  @NonNull
  public final app.meep.customviews.empty.searchresult.TripHistoryEmptyView noResults;

  @NonNull
  public final app.meep.customviews.empty.searchresult.TripHistoryNotLoggedView notLogged;

  @NonNull
  public final app.meep.customviews.empty.searchresult.TripHistoryErrorView error;

  public FragmentTripHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar materialToolbar, @NonNull androidx.recyclerview.widget.RecyclerView filters, @NonNull app.meep.customviews.journeys.JourneyList journeyList, @NonNull app.meep.customviews.empty.searchresult.TripHistoryEmptyView noResults, @NonNull app.meep.customviews.empty.searchresult.TripHistoryNotLoggedView notLogged, @NonNull app.meep.customviews.empty.searchresult.TripHistoryErrorView error) {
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
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.materialToolbar;
      com.google.android.material.appbar.MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.filters;
      androidx.recyclerview.widget.RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.journeyList;
      app.meep.customviews.journeys.JourneyList journeyList = ViewBindings.findChildViewById(rootView, id);
      if (journeyList == null) {
        break missingId;
      }

      id = R.id.noResults;
      app.meep.customviews.empty.searchresult.TripHistoryEmptyView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.notLogged;
      app.meep.customviews.empty.searchresult.TripHistoryNotLoggedView notLogged = ViewBindings.findChildViewById(rootView, id);
      if (notLogged == null) {
        break missingId;
      }

      id = R.id.error;
      app.meep.customviews.empty.searchresult.TripHistoryErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      return new FragmentTripHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, materialToolbar, filters, journeyList, noResults, notLogged, error);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
