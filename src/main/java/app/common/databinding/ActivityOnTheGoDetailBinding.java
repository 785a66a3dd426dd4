/*
 * Gives typed access to the views of activity_on_the_go_detail. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps the included bottom sheet
 * in its own binding, and passes them all to the constructor. Every lookup is required, so bind
 * either returns a binding with all fields set or throws naming the first id it could not find.
 * Callers then reach the views only through the public final fields and getRoot.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.loading.LoadingButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of activity_on_the_go_detail.
 */
public final class ActivityOnTheGoDetailBinding implements ViewBinding {
  /**
   * The layout's root, typed as CoordinatorLayout because bind casts the root it receives to that
   * class; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout onTheGoMapContainer;

  @NonNull
  public final FloatingActionButton floatingActionButtonBack;

  @NonNull
  public final MaterialCardView materialCardViewCancelTimer;

  @NonNull
  public final TextView tvCancelTimer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LoadingButton cancelButton;

  /**
   * A nested binding rather than a view, so the sheet's inner views are reached through it, for
   * example bottomSheet.topIndicator.
   */
  @NonNull
  public final BottomSheetOnTheGoBinding bottomSheet;

  /**
   * Stores the references exactly as given and checks none of them; only the bind path guarantees
   * that each one was found.
   */
  public ActivityOnTheGoDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout onTheGoMapContainer, @NonNull FloatingActionButton floatingActionButtonBack, @NonNull MaterialCardView materialCardViewCancelTimer, @NonNull TextView tvCancelTimer, @NonNull ProgressBar progressBar, @NonNull LoadingButton cancelButton, @NonNull BottomSheetOnTheGoBinding bottomSheet) {
    this.rootView = rootView;
    this.onTheGoMapContainer = onTheGoMapContainer;
    this.floatingActionButtonBack = floatingActionButtonBack;
    this.materialCardViewCancelTimer = materialCardViewCancelTimer;
    this.tvCancelTimer = tvCancelTimer;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnTheGoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so parent can still supply layout
   * params. It is attached afterwards by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityOnTheGoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_the_go_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnTheGoDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block; only reaching the return at its end
    // means every view was found.
    missingId: {
      id = R.id.on_the_go_map_container;
      FrameLayout onTheGoMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onTheGoMapContainer == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonBack;
      FloatingActionButton floatingActionButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonBack == null) {
        break missingId;
      }

      id = R.id.materialCardViewCancelTimer;
      MaterialCardView materialCardViewCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewCancelTimer == null) {
        break missingId;
      }

      id = R.id.tvCancelTimer;
      TextView tvCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LoadingButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The included sheet is first found as a plain View; BottomSheetOnTheGoBinding.bind then
      // checks that layout's own ids and throws with its own message if one of them is missing.
      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      BottomSheetOnTheGoBinding bottomSheet = BottomSheetOnTheGoBinding.bind(bottomSheetView);

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout; that
      // error does not go through the missing-id message.
      return new ActivityOnTheGoDetailBinding((CoordinatorLayout) rootView, onTheGoMapContainer, floatingActionButtonBack, materialCardViewCancelTimer, tvCancelTimer, progressBar, cancelButton, bottomSheet);
    }
    // The order of the lookups decides the message. For example, if tvCancelTimer and progressBar
    // are both missing, the first break happens at tvCancelTimer, so only that id is named, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
