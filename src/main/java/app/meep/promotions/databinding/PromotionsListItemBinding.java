package app.meep.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of promotions_list_item.
 */
public final class PromotionsListItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final android.widget.ImageView companyIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView summary;

  @NonNull
  public final android.widget.ImageView dropdownButton;

  @NonNull
  public final android.widget.TextView details;

  public PromotionsListItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ImageView companyIcon, @NonNull android.widget.TextView title, @NonNull android.widget.TextView summary, @NonNull android.widget.ImageView dropdownButton, @NonNull android.widget.TextView details) {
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
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    missingId: {
      id = R.id.card;
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.companyIcon;
      android.widget.ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      android.widget.TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.dropdownButton;
      android.widget.ImageView dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.details;
      android.widget.TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      return new PromotionsListItemBinding((android.widget.FrameLayout) rootView, card, companyIcon, title, summary, dropdownButton, details);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
