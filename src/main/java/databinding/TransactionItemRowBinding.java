/*
 * Binds transaction_item_row: a ConstraintLayout with an icon, a title, an hour label and a
 * FareView for the price. inflate builds the row, optionally adds it to a parent, and passes it to
 * bind. bind looks up the four children in the order image, title, hour, price. It throws
 * NullPointerException naming the first one it cannot find; otherwise it returns a holder of final
 * references.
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
import app.meep.customviews.fare.FareView;

/**
 * Holds direct references to the views of transaction_item_row.
 */
public final class TransactionItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewHour;

  /**
   * Typed as FareView, so a view of another class under this id fails with ClassCastException at
   * lookup rather than returning null.
   */
  @NonNull
  public final FareView textViewPrice;

  public TransactionItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textViewTitle, @NonNull TextView textViewHour, @NonNull FareView textViewPrice) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textViewHour = textViewHour;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView directly, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.transaction_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a failure after imageView and textViewTitle succeed
    // reports textViewHour, not an earlier id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewHour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      FareView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new TransactionItemRowBinding((ConstraintLayout) rootView, imageView, textViewTitle, textViewHour, textViewPrice);
    }
    // getResourceName gives the id's full resource name, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
