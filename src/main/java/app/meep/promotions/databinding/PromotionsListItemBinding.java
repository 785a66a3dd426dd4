/*
 * Binds one promotion row's layout to typed fields: a FrameLayout root whose descendants include a
 * card, an icon, a title, a summary, a dropdown image and a details text. inflate builds the row
 * from R.layout.promotions_list_item. bind finds the six views by id in field order and throws
 * NullPointerException for the first one missing, so a returned binding has no null field.
 */
package app.meep.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of promotions_list_item.
 */
public final class PromotionsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialCardView, so bind throws ClassCastException if the view with id card is of
   * another class.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView companyIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ImageView dropdownButton;

  @NonNull
  public final TextView details;

  /**
   * Keeps the passed views as they are; bind is what checks them.
   */
  public PromotionsListItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView companyIcon, @NonNull TextView title, @NonNull TextView summary, @NonNull ImageView dropdownButton, @NonNull TextView details) {
    this.rootView = rootView;
    this.card = card;
    this.companyIcon = companyIcon;
    this.title = title;
    this.summary = summary;
    this.dropdownButton = dropdownButton;
    this.details = details;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but told not to attach. With attachToParent
   * true, the row is attached afterwards, which needs a non-null parent.
   */
  @NonNull
  public static PromotionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id set to the
    // missing view.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.companyIcon;
      ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.dropdownButton;
      ImageView dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.details;
      // This is the last lookup; reaching the constructor means all six views were found under
      // rootView.
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching getRoot's return type.
      return new PromotionsListItemBinding((FrameLayout) rootView, card, companyIcon, title, summary, dropdownButton, details);
    }
    // Converts the failed id into its resource name for the message; for example, a missing
    // dropdownButton gives one ending in id/dropdownButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
