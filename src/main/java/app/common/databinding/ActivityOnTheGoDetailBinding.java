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
 * Holds direct references to the views of activity_on_the_go_detail.
 */
public final class ActivityOnTheGoDetailBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.FrameLayout onTheGoMapContainer;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewCancelTimer;

  @NonNull
  public final android.widget.TextView tvCancelTimer;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final app.meep.customviews.loading.LoadingButton cancelButton;

  @NonNull
  public final app.common.databinding.BottomSheetOnTheGoBinding bottomSheet;

  public ActivityOnTheGoDetailBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout onTheGoMapContainer, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack, @NonNull com.google.android.material.card.MaterialCardView materialCardViewCancelTimer, @NonNull android.widget.TextView tvCancelTimer, @NonNull android.widget.ProgressBar progressBar, @NonNull app.meep.customviews.loading.LoadingButton cancelButton, @NonNull app.common.databinding.BottomSheetOnTheGoBinding bottomSheet) {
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
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnTheGoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    int id;
    missingId: {
      id = R.id.on_the_go_map_container;
      android.widget.FrameLayout onTheGoMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onTheGoMapContainer == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonBack;
      com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonBack == null) {
        break missingId;
      }

      id = R.id.materialCardViewCancelTimer;
      com.google.android.material.card.MaterialCardView materialCardViewCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewCancelTimer == null) {
        break missingId;
      }

      id = R.id.tvCancelTimer;
      android.widget.TextView tvCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      app.meep.customviews.loading.LoadingButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      app.common.databinding.BottomSheetOnTheGoBinding bottomSheet = app.common.databinding.BottomSheetOnTheGoBinding.bind(bottomSheetView);

      return new ActivityOnTheGoDetailBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, onTheGoMapContainer, floatingActionButtonBack, materialCardViewCancelTimer, tvCancelTimer, progressBar, cancelButton, bottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
