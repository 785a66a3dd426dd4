/*
 * Binds view_ticket, which includes a front and a back layout with their own bindings. bind looks
 * up the animation, gradient, close button, flip view and rotate label by id. For the front and
 * back it finds their root views and hands each to ViewTicketFrontBinding.bind or
 * ViewTicketBackBinding.bind, so the whole tree is checked in one call. A missing view at either
 * level ends in a NullPointerException naming it.
 */
package app.meep.showticket.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Holds direct references to the views of view_ticket.
 */
public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView imageViewBottomGradient;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final EasyFlipView easyFlipView;

  /**
   * The front and back are exposed as their bindings, so their views are reached through them, for
   * example viewTicketFront.textViewPrice.
   */
  @NonNull
  public final ViewTicketFrontBinding viewTicketFront;

  @NonNull
  public final ViewTicketBackBinding viewTicketBack;

  @NonNull
  public final TextView imageViewRotate;

  public ViewTicketBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageViewBottomGradient, @NonNull ImageView imageViewClose, @NonNull EasyFlipView easyFlipView, @NonNull ViewTicketFrontBinding viewTicketFront, @NonNull ViewTicketBackBinding viewTicketBack, @NonNull TextView imageViewRotate) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets the parent's layout params, then added only when
    // asked. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first missing view leaves its own id here when the
    // block is left.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imageViewBottomGradient;
      ImageView imageViewBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomGradient == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.easyFlipView;
      EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
        break missingId;
      }

      id = R.id.viewTicketFront;
      // The front is found as a plain View because its own binding, not this class, checks its
      // children.
      View viewTicketFrontView = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketFrontView == null) {
        break missingId;
      }
      // A child missing inside the front throws from ViewTicketFrontBinding.bind with that child's
      // name, before the back is even looked up.
      ViewTicketFrontBinding viewTicketFront = ViewTicketFrontBinding.bind(viewTicketFrontView);

      id = R.id.viewTicketBack;
      View viewTicketBackView = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketBackView == null) {
        break missingId;
      }
      // The back works the same way: its bind finds the QR image and payment views or throws.
      ViewTicketBackBinding viewTicketBack = ViewTicketBackBinding.bind(viewTicketBackView);

      id = R.id.imageViewRotate;
      TextView imageViewRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRotate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ViewTicketBinding((ConstraintLayout) rootView, lottieAnimationView, imageViewBottomGradient, imageViewClose, easyFlipView, viewTicketFront, viewTicketBack, imageViewRotate);
    }
    // Reached only through a break; the message names the missing id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
