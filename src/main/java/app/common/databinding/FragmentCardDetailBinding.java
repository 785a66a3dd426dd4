package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_card_detail.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.core.widget.NestedScrollView content;

  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final a7.CardSummaryDetailBinding cardSummary;

  @NonNull
  public final android.widget.LinearLayout renewSubscriptionContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton renewSubscription;

  @NonNull
  public final android.widget.LinearLayout followingSubscription;

  @NonNull
  public final android.widget.TextView followingSubscriptionText;

  @NonNull
  public final android.widget.LinearLayout physicalCardInfo;

  @NonNull
  public final android.widget.TextView physicalCardInfoText;

  @NonNull
  public final com.google.android.material.button.MaterialButton materialButtonDelete;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  public FragmentCardDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.core.widget.NestedScrollView content, @NonNull android.widget.ImageView cardImage, @NonNull a7.CardSummaryDetailBinding cardSummary, @NonNull android.widget.LinearLayout renewSubscriptionContainer, @NonNull com.google.android.material.button.MaterialButton renewSubscription, @NonNull android.widget.LinearLayout followingSubscription, @NonNull android.widget.TextView followingSubscriptionText, @NonNull android.widget.LinearLayout physicalCardInfo, @NonNull android.widget.TextView physicalCardInfoText, @NonNull com.google.android.material.button.MaterialButton materialButtonDelete, @NonNull android.widget.ProgressBar progressBar) {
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
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    int id;
    missingId: {
      id = R.id.content;
      androidx.core.widget.NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cardImage;
      android.widget.ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      View cardSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryView == null) {
        break missingId;
      }
      a7.CardSummaryDetailBinding cardSummary = a7.CardSummaryDetailBinding.bind(cardSummaryView);

      id = R.id.renewSubscriptionContainer;
      android.widget.LinearLayout renewSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.renewSubscription;
      com.google.android.material.button.MaterialButton renewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (renewSubscription == null) {
        break missingId;
      }

      id = R.id.followingSubscription;
      android.widget.LinearLayout followingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (followingSubscription == null) {
        break missingId;
      }

      id = R.id.followingSubscriptionText;
      android.widget.TextView followingSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (followingSubscriptionText == null) {
        break missingId;
      }

      id = R.id.physicalCardInfo;
      android.widget.LinearLayout physicalCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (physicalCardInfo == null) {
        break missingId;
      }

      id = R.id.physicalCardInfoText;
      android.widget.TextView physicalCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (physicalCardInfoText == null) {
        break missingId;
      }

      id = R.id.materialButtonDelete;
      com.google.android.material.button.MaterialButton materialButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCardDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, content, cardImage, cardSummary, renewSubscriptionContainer, renewSubscription, followingSubscription, followingSubscriptionText, physicalCardInfo, physicalCardInfoText, materialButtonDelete, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
