/*
 * Binds the six views of view_ticket_front, so callers set them without further lookups. These are
 * a card holding the title, date, number, a divider and a FareView price. inflate creates the
 * layout and hands its root to bind. bind checks each required child by id in turn and throws on
 * the first absent one. The built binding keeps the FrameLayout root for getRoot.
 */
package app.meep.showticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.fare.FareView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of view_ticket_front.
 */
public final class ViewTicketFrontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView materialCardViewTicketFront;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final FareView textViewPrice;

  /**
   * Each argument is a view already found by bind; the constructor only stores them.
   */
  public ViewTicketFrontBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCardViewTicketFront, @NonNull TextView textViewTitle, @NonNull TextView textViewDate, @NonNull TextView textViewNumber, @NonNull View priceDivider, @NonNull FareView textViewPrice) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, then added by hand if attachToParent is
    // set, which needs a non-null parent. The one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.view_ticket_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketFrontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its id first. If, say, textViewDate is absent, the
    // break leaves id at R.id.textViewDate for the message.
    missingId: {
      id = R.id.materialCardViewTicketFront;
      MaterialCardView materialCardViewTicketFront = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewTicketFront == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      // The view with this id must be a FareView; any other view type fails the assignment with a
      // ClassCastException.
      FareView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // All six views were found; the root must be a FrameLayout for the cast.
      return new ViewTicketFrontBinding((FrameLayout) rootView, materialCardViewTicketFront, textViewTitle, textViewDate, textViewNumber, priceDivider, textViewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
