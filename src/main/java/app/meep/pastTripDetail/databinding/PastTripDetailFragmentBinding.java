package app.meep.pastTripDetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of past_trip_detail_fragment.
 */
public final class PastTripDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView mapFragment;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.widget.TextView textViewHour;

  @NonNull
  public final app.meep.customviews.fare.FareView textViewPrice;

  @NonNull
  public final android.widget.TextView textViewOrigin;

  @NonNull
  public final android.widget.TextView textViewDestination;

  @NonNull
  public final android.widget.ImageView imageViewClock;

  @NonNull
  public final android.widget.TextView textViewTime;

  @NonNull
  public final android.view.View separatorTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutOperator;

  @NonNull
  public final android.widget.ImageView imageViewOperator;

  @NonNull
  public final android.widget.TextView textViewOperatorName;

  @NonNull
  public final android.widget.TextView textViewTripStatusOperator;

  @NonNull
  public final android.widget.LinearLayout linearLayoutBusStops;

  @NonNull
  public final android.widget.TextView textViewTripStatusBusStops;

  public PastTripDetailFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView mapFragment, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack, @NonNull android.widget.TextView textViewDate, @NonNull android.widget.TextView textViewHour, @NonNull app.meep.customviews.fare.FareView textViewPrice, @NonNull android.widget.TextView textViewOrigin, @NonNull android.widget.TextView textViewDestination, @NonNull android.widget.ImageView imageViewClock, @NonNull android.widget.TextView textViewTime, @NonNull android.view.View separatorTime, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayoutOperator, @NonNull android.widget.ImageView imageViewOperator, @NonNull android.widget.TextView textViewOperatorName, @NonNull android.widget.TextView textViewTripStatusOperator, @NonNull android.widget.LinearLayout linearLayoutBusStops, @NonNull android.widget.TextView textViewTripStatusBusStops) {
    this.rootView = rootView;
    this.mapFragment = mapFragment;
    this.floatingActionButtonBack = floatingActionButtonBack;
    this.textViewDate = textViewDate;
    this.textViewHour = textViewHour;
    this.textViewPrice = textViewPrice;
    this.textViewOrigin = textViewOrigin;
    this.textViewDestination = textViewDestination;
    this.imageViewClock = imageViewClock;
    this.textViewTime = textViewTime;
    this.separatorTime = separatorTime;
    this.constraintLayoutOperator = constraintLayoutOperator;
    this.imageViewOperator = imageViewOperator;
    this.textViewOperatorName = textViewOperatorName;
    this.textViewTripStatusOperator = textViewTripStatusOperator;
    this.linearLayoutBusStops = linearLayoutBusStops;
    this.textViewTripStatusBusStops = textViewTripStatusBusStops;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastTripDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastTripDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.past_trip_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastTripDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapFragment;
      androidx.fragment.app.FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonBack;
      com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonBack == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      android.widget.TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      android.widget.TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      app.meep.customviews.fare.FareView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      android.widget.TextView textViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      android.widget.TextView textViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.imageViewClock;
      android.widget.ImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      android.widget.TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.separatorTime;
      android.view.View separatorTime = ViewBindings.findChildViewById(rootView, id);
      if (separatorTime == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOperator;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOperator == null) {
        break missingId;
      }

      id = R.id.imageViewOperator;
      android.widget.ImageView imageViewOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperator == null) {
        break missingId;
      }

      id = R.id.textViewOperatorName;
      android.widget.TextView textViewOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorName == null) {
        break missingId;
      }

      id = R.id.textViewTripStatusOperator;
      android.widget.TextView textViewTripStatusOperator = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripStatusOperator == null) {
        break missingId;
      }

      id = R.id.linearLayoutBusStops;
      android.widget.LinearLayout linearLayoutBusStops = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBusStops == null) {
        break missingId;
      }

      id = R.id.textViewTripStatusBusStops;
      android.widget.TextView textViewTripStatusBusStops = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripStatusBusStops == null) {
        break missingId;
      }

      return new PastTripDetailFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, mapFragment, floatingActionButtonBack, textViewDate, textViewHour, textViewPrice, textViewOrigin, textViewDestination, imageViewClock, textViewTime, separatorTime, constraintLayoutOperator, imageViewOperator, textViewOperatorName, textViewTripStatusOperator, linearLayoutBusStops, textViewTripStatusBusStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
