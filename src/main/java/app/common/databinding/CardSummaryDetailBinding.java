/*
 * Gives typed access to the six text views of card_summary_detail. The lookups happen in a fixed
 * order and stop at the first missing one, which is then named in the exception.
 * FragmentCardDetailBinding.bind builds one of these for its included cardSummary view. The
 * binding only finds the views; it sets no text.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of card_summary_detail.
 */
public final class CardSummaryDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView validUntilText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView statusText;

  /**
   * Takes the views in the same order bind finds them and assigns them without checks.
   */
  public CardSummaryDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle, @NonNull TextView cardNumberText, @NonNull TextView bonusText, @NonNull TextView validUntilText, @NonNull TextView typeText, @NonNull TextView statusText) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is then added
   * to it with addView.
   */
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
    // Tracks the id being looked up, so the message after a break names the failing view.
    int id;
    // Any null result breaks to the throw below; the return inside the block runs only when all
    // six views were found.
    missingId: {
      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.bonusText;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.validUntilText;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root of another class than LinearLayout makes this cast throw ClassCastException.
      return new CardSummaryDetailBinding((LinearLayout) rootView, cardTitle, cardNumberText, bonusText, validUntilText, typeText, statusText);
    }
    // For example, if only statusText is missing, the other five lookups succeed and the message
    // names statusText, the last id in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
