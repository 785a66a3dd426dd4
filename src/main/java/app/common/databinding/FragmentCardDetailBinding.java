/*
 * Gives typed access to fragment_card_detail. inflate builds the tree, and bind finds eleven
 * required children in a fixed order before passing them all to the constructor. One of those
 * children is an included card summary, which CardSummaryDetailBinding.bind wraps in its own
 * binding. bind either returns a binding with every field set or throws at the first missing id. A
 * missing id inside the summary include is reported by the nested bind rather than by this class.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of fragment_card_detail.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scrolling container, kept separate from the root so both can be reached directly.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView cardImage;

  /**
   * A nested binding, so the summary's six text views are reached through it, for example
   * cardSummary.statusText.
   */
  @NonNull
  public final CardSummaryDetailBinding cardSummary;

  /**
   * The container and the renewSubscription button inside it have separate ids, and each is
   * required; the same holds for the following-subscription and physical-card pairs.
   */
  @NonNull
  public final LinearLayout renewSubscriptionContainer;

  @NonNull
  public final MaterialButton renewSubscription;

  @NonNull
  public final LinearLayout followingSubscription;

  @NonNull
  public final TextView followingSubscriptionText;

  @NonNull
  public final LinearLayout physicalCardInfo;

  @NonNull
  public final TextView physicalCardInfoText;

  @NonNull
  public final MaterialButton materialButtonDelete;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns twelve references in parameter order without checks; bind passes them in this order.
   */
  public FragmentCardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView content, @NonNull ImageView cardImage, @NonNull CardSummaryDetailBinding cardSummary, @NonNull LinearLayout renewSubscriptionContainer, @NonNull MaterialButton renewSubscription, @NonNull LinearLayout followingSubscription, @NonNull TextView followingSubscriptionText, @NonNull LinearLayout physicalCardInfo, @NonNull TextView physicalCardInfoText, @NonNull MaterialButton materialButtonDelete, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.cardImage = cardImage;
    this.cardSummary = cardSummary;
    this.renewSubscriptionContainer = renewSubscriptionContainer;
    this.renewSubscription = renewSubscription;
    this.followingSubscription = followingSubscription;
    this.followingSubscriptionText = followingSubscriptionText;
    this.physicalCardInfo = physicalCardInfo;
    this.physicalCardInfoText = physicalCardInfoText;
    this.materialButtonDelete = materialButtonDelete;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it holds that lookup's id.
    int id;
    // A null lookup breaks out of this labelled block; the constructor call at its end runs only
    // when all eleven views were found.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      // The include is first found as a plain View; CardSummaryDetailBinding.bind then checks the
      // summary's six inner ids and throws with its own message if one is missing.
      View cardSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryView == null) {
        break missingId;
      }
      CardSummaryDetailBinding cardSummary = CardSummaryDetailBinding.bind(cardSummaryView);

      id = R.id.renewSubscriptionContainer;
      LinearLayout renewSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.renewSubscription;
      MaterialButton renewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscription == null) {
        break missingId;
      }

      id = R.id.followingSubscription;
      LinearLayout followingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (followingSubscription == null) {
        break missingId;
      }

      id = R.id.followingSubscriptionText;
      TextView followingSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (followingSubscriptionText == null) {
        break missingId;
      }

      id = R.id.physicalCardInfo;
      LinearLayout physicalCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (physicalCardInfo == null) {
        break missingId;
      }

      id = R.id.physicalCardInfoText;
      TextView physicalCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (physicalCardInfoText == null) {
        break missingId;
      }

      id = R.id.materialButtonDelete;
      MaterialButton materialButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCardDetailBinding((ConstraintLayout) rootView, content, cardImage, cardSummary, renewSubscriptionContainer, renewSubscription, followingSubscription, followingSubscriptionText, physicalCardInfo, physicalCardInfoText, materialButtonDelete, progressBar);
    }
    // For example, if followingSubscriptionText and progressBar are both missing, the message
    // names followingSubscriptionText, because it comes first in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
