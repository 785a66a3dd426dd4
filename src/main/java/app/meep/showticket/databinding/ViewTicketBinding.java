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
 * Holds direct references to the views of view_ticket.
 */
public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;

  @NonNull
  public final android.widget.ImageView imageViewBottomGradient;

  @NonNull
  public final android.widget.ImageView imageViewClose;

  @NonNull
  public final com.wajahatkarim3.easyflipview.EasyFlipView easyFlipView;

  @NonNull
  public final app.meep.showticket.databinding.ViewTicketFrontBinding viewTicketFront;

  @NonNull
  public final app.meep.showticket.databinding.ViewTicketBackBinding viewTicketBack;

  @NonNull
  public final android.widget.TextView imageViewRotate;

  public ViewTicketBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView lottieAnimationView, @NonNull android.widget.ImageView imageViewBottomGradient, @NonNull android.widget.ImageView imageViewClose, @NonNull com.wajahatkarim3.easyflipview.EasyFlipView easyFlipView, @NonNull app.meep.showticket.databinding.ViewTicketFrontBinding viewTicketFront, @NonNull app.meep.showticket.databinding.ViewTicketBackBinding viewTicketBack, @NonNull android.widget.TextView imageViewRotate) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.imageViewBottomGradient = imageViewBottomGradient;
    this.imageViewClose = imageViewClose;
    this.easyFlipView = easyFlipView;
    this.viewTicketFront = viewTicketFront;
    this.viewTicketBack = viewTicketBack;
    this.imageViewRotate = imageViewRotate;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      com.airbnb.lottie.LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imageViewBottomGradient;
      android.widget.ImageView imageViewBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomGradient == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      android.widget.ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.easyFlipView;
      com.wajahatkarim3.easyflipview.EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
        break missingId;
      }

      id = R.id.viewTicketFront;
      View viewTicketFrontView = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketFrontView == null) {
        break missingId;
      }
      app.meep.showticket.databinding.ViewTicketFrontBinding viewTicketFront = app.meep.showticket.databinding.ViewTicketFrontBinding.bind(viewTicketFrontView);

      id = R.id.viewTicketBack;
      View viewTicketBackView = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketBackView == null) {
        break missingId;
      }
      app.meep.showticket.databinding.ViewTicketBackBinding viewTicketBack = app.meep.showticket.databinding.ViewTicketBackBinding.bind(viewTicketBackView);

      id = R.id.imageViewRotate;
      android.widget.TextView imageViewRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRotate == null) {
        break missingId;
      }

      return new ViewTicketBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, lottieAnimationView, imageViewBottomGradient, imageViewClose, easyFlipView, viewTicketFront, viewTicketBack, imageViewRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
