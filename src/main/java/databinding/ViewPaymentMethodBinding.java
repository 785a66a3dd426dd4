/*
 * Binds the view_payment_method layout. inflate builds the layout and passes its root to bind.
 * bind looks up the image, the text and the bEdit image in that order and wraps them with the
 * ConstraintLayout root in an immutable holder. If any child is absent, bind throws instead of
 * returning a partly filled holder.
 */
package databinding;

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

/**
 * Holds direct references to the views of view_payment_method.
 */
public final class ViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView bEdit;

  public ViewPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView text, @NonNull ImageView bEdit) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.bEdit = bEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only supplies layout params. The view
    // is added by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so breaking out leaves id naming the
    // first view that was not found. For example, with image and text present and bEdit absent,
    // the message names bEdit.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.bEdit;
      ImageView bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      // This is reached only when all three children were found. rootView must be a
      // ConstraintLayout for the cast to succeed.
      return new ViewPaymentMethodBinding((ConstraintLayout) rootView, image, text, bEdit);
    }
    // The resource name of the missing id is built into a NullPointerException, so a layout
    // without one of the three ids fails at bind time rather than later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
