/*
 * Binds the top_indicator layout, whose root is a FrameLayout, to a field for its one
 * MaterialCardView. The inflate overloads create the view tree and pass its root to bind, which
 * looks up the card by ID. If the card is absent, bind throws a NullPointerException naming the
 * missing ID.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of top_indicator.
 */
public final class TopIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView topIndicatorCard;

  public TopIndicatorBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView topIndicatorCard) {
    this.rootView = rootView;
    this.topIndicatorCard = topIndicatorCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.top_indicator, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the lookup that failed, so the error below can name it.
    missingId: {
      id = R.id.topIndicatorCard;
      MaterialCardView topIndicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TopIndicatorBinding((FrameLayout) rootView, topIndicatorCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
