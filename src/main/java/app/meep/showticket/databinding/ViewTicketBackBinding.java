/*
 * Binds the four views of view_ticket_back to fields once, so callers reach the QR image and the
 * payment method name without looking them up again. inflate builds the layout and passes its root
 * to bind. bind finds every required child by id and throws if one is missing. getRoot returns the
 * FrameLayout root.
 */
package app.meep.showticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of view_ticket_back.
 */
public final class ViewTicketBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView materialCardViewTicketBack;

  @NonNull
  public final ImageView imageViewQr;

  @NonNull
  public final LinearLayout paymentMethodNameContainer;

  @NonNull
  public final TextView paymentMethodName;

  public ViewTicketBackBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCardViewTicketBack, @NonNull ImageView imageViewQr, @NonNull LinearLayout paymentMethodNameContainer, @NonNull TextView paymentMethodName) {
    this.rootView = rootView;
    this.materialCardViewTicketBack = materialCardViewTicketBack;
    this.imageViewQr = imageViewQr;
    this.paymentMethodNameContainer = paymentMethodNameContainer;
    this.paymentMethodName = paymentMethodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so it takes the parent's layout params, and it is
    // added afterwards only on request. attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_ticket_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block at the first missing view
    // leaves id naming that view for the error below.
    missingId: {
      id = R.id.materialCardViewTicketBack;
      MaterialCardView materialCardViewTicketBack = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewTicketBack == null) {
        break missingId;
      }

      id = R.id.imageViewQr;
      ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.paymentMethodNameContainer;
      LinearLayout paymentMethodNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      // All four views were found; the root itself must be a FrameLayout, or the cast throws a
      // ClassCastException.
      return new ViewTicketBackBinding((FrameLayout) rootView, materialCardViewTicketBack, imageViewQr, paymentMethodNameContainer, paymentMethodName);
    }
    // The message carries the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
