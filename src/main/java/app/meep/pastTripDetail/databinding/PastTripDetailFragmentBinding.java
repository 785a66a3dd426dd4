/*
 * Binds the past trip detail layout to typed view fields. inflate creates the tree from
 * R.layout.past_trip_detail_fragment and hands it to bind, which looks up all sixteen child views
 * by id. bind either returns a binding holding them all or throws, naming the first id it could
 * not find. The fields are final and set once, so a binding keeps no state beyond the tree it was
 * built from.
 */
package app.meep.pastTripDetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.fare.FareView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of past_trip_detail_fragment.
 */
public final class PastTripDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final FloatingActionButton floatingActionButtonBack;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHour;

  @NonNull
  public final FareView textViewPrice;

  @NonNull
  public final TextView textViewOrigin;

  @NonNull
  public final TextView textViewDestination;

  @NonNull
  public final ImageView imageViewClock;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final View separatorTime;

  @NonNull
  public final ConstraintLayout constraintLayoutOperator;

  @NonNull
  public final ImageView imageViewOperator;

  @NonNull
  public final TextView textViewOperatorName;

  @NonNull
  public final TextView textViewTripStatusOperator;

  @NonNull
  public final LinearLayout linearLayoutBusStops;

  @NonNull
  public final TextView textViewTripStatusBusStops;

  /**
   * Takes the views as already found and does no lookups or null checks of its own; bind is the
   * route that ensures every view is present.
   */
  public PastTripDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView mapFragment, @NonNull FloatingActionButton floatingActionButtonBack, @NonNull TextView textViewDate, @NonNull TextView textViewHour, @NonNull FareView textViewPrice, @NonNull TextView textViewOrigin, @NonNull TextView textViewDestination, @NonNull ImageView imageViewClock, @NonNull TextView textViewTime, @NonNull View separatorTime, @NonNull ConstraintLayout constraintLayoutOperator, @NonNull ImageView imageViewOperator, @NonNull TextView textViewOperatorName, @NonNull TextView textViewTripStatusOperator, @NonNull LinearLayout linearLayoutBusStops, @NonNull TextView textViewTripStatusBusStops) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to resolve against.
   */
  @NonNull
  public static PastTripDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but never lets the inflater
   * attach. Attaching happens below only after inflation, and bind runs on the tree either way.
   */
  @NonNull
  public static PastTripDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.past_trip_detail_fragment, parent, false);
    // With attachToParent true, parent is dereferenced here, so callers must pass a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastTripDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before searching, so when a lookup breaks
    // out, id still names the missing view for the error below.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the throw;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.mapFragment;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has this id.
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonBack;
      FloatingActionButton floatingActionButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonBack == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      // The generic lookup is cast to FareView at this assignment, so a view of another class with
      // this id throws ClassCastException instead of taking the missing-id path.
      FareView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      TextView textViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      TextView textViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.imageViewClock;
      ImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.separatorTime;
      View separatorTime = ViewBindings.findChildViewById(rootView, id);
      if (separatorTime == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOperator;
      // This is a nested ConstraintLayout inside the root; the operator image and texts looked up
      // next are matched anywhere under rootView, not only under this view.
      ConstraintLayout constraintLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOperator == null) {
        break missingId;
      }

      id = R.id.imageViewOperator;
      ImageView imageViewOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperator == null) {
        break missingId;
      }

      id = R.id.textViewOperatorName;
      TextView textViewOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorName == null) {
        break missingId;
      }

      id = R.id.textViewTripStatusOperator;
      TextView textViewTripStatusOperator = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripStatusOperator == null) {
        break missingId;
      }

      id = R.id.linearLayoutBusStops;
      LinearLayout linearLayoutBusStops = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBusStops == null) {
        break missingId;
      }

      id = R.id.textViewTripStatusBusStops;
      TextView textViewTripStatusBusStops = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripStatusBusStops == null) {
        break missingId;
      }

      // All sixteen views were found. rootView is cast to ConstraintLayout, so a layout whose root
      // is another class throws ClassCastException here.
      return new PastTripDetailFragmentBinding((ConstraintLayout) rootView, mapFragment, floatingActionButtonBack, textViewDate, textViewHour, textViewPrice, textViewOrigin, textViewDestination, imageViewClock, textViewTime, separatorTime, constraintLayoutOperator, imageViewOperator, textViewOperatorName, textViewTripStatusOperator, linearLayoutBusStops, textViewTripStatusBusStops);
    }
    // getResourceName turns the numeric id into its readable resource name; for example, a missing
    // textViewTime gives a name ending in id/textViewTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException with the id's name, not as a null
    // return, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
