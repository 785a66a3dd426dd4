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
 * Holds direct references to the views of view_ticket_back.
 */
public final class ViewTicketBackBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewTicketBack;

  @NonNull
  public final android.widget.ImageView imageViewQr;

  @NonNull
  public final android.widget.LinearLayout paymentMethodNameContainer;

  @NonNull
  public final android.widget.TextView paymentMethodName;

  public ViewTicketBackBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView materialCardViewTicketBack, @NonNull android.widget.ImageView imageViewQr, @NonNull android.widget.LinearLayout paymentMethodNameContainer, @NonNull android.widget.TextView paymentMethodName) {
    this.rootView = rootView;
    this.materialCardViewTicketBack = materialCardViewTicketBack;
    this.imageViewQr = imageViewQr;
    this.paymentMethodNameContainer = paymentMethodNameContainer;
    this.paymentMethodName = paymentMethodName;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.materialCardViewTicketBack;
      com.google.android.material.card.MaterialCardView materialCardViewTicketBack = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewTicketBack == null) {
        break missingId;
      }

      id = R.id.imageViewQr;
      android.widget.ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.paymentMethodNameContainer;
      android.widget.LinearLayout paymentMethodNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      android.widget.TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      return new ViewTicketBackBinding((android.widget.FrameLayout) rootView, materialCardViewTicketBack, imageViewQr, paymentMethodNameContainer, paymentMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
