package a7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of card_summary_detail.
 */
public final class CardSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView cardTitle;

  @NonNull
  public final android.widget.TextView cardNumberText;

  @NonNull
  public final android.widget.TextView bonusText;

  @NonNull
  public final android.widget.TextView validUntilText;

  @NonNull
  public final android.widget.TextView typeText;

  @NonNull
  public final android.widget.TextView statusText;

  public CardSummaryDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cardTitle, @NonNull android.widget.TextView cardNumberText, @NonNull android.widget.TextView bonusText, @NonNull android.widget.TextView validUntilText, @NonNull android.widget.TextView typeText, @NonNull android.widget.TextView statusText) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cardNumberText = cardNumberText;
    this.bonusText = bonusText;
    this.validUntilText = validUntilText;
    this.typeText = typeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSummaryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardTitle;
      android.widget.TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      android.widget.TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.bonusText;
      android.widget.TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.validUntilText;
      android.widget.TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      id = R.id.typeText;
      android.widget.TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new CardSummaryDetailBinding((android.widget.LinearLayout) rootView, cardTitle, cardNumberText, bonusText, validUntilText, typeText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
