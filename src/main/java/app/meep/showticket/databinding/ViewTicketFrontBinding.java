package app.meep.showticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_ticket_front.
 */
public final class ViewTicketFrontBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewTicketFront;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.widget.TextView textViewNumber;

  @NonNull
  public final android.view.View priceDivider;

  @NonNull
  public final app.meep.customviews.fare.FareView textViewPrice;

  public ViewTicketFrontBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView materialCardViewTicketFront, @NonNull android.widget.TextView textViewTitle, @NonNull android.widget.TextView textViewDate, @NonNull android.widget.TextView textViewNumber, @NonNull android.view.View priceDivider, @NonNull app.meep.customviews.fare.FareView textViewPrice) {
    this.rootView = rootView;
    this.materialCardViewTicketFront = materialCardViewTicketFront;
    this.textViewTitle = textViewTitle;
    this.textViewDate = textViewDate;
    this.textViewNumber = textViewNumber;
    this.priceDivider = priceDivider;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketFrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.materialCardViewTicketFront;
      com.google.android.material.card.MaterialCardView materialCardViewTicketFront = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewTicketFront == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      android.widget.TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      android.widget.TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      android.widget.TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      android.view.View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      app.meep.customviews.fare.FareView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new ViewTicketFrontBinding((android.widget.FrameLayout) rootView, materialCardViewTicketFront, textViewTitle, textViewDate, textViewNumber, priceDivider, textViewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
