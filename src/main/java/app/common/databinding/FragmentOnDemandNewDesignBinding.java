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
 * Holds direct references to the views of fragment_on_demand_new_design.
 */
public final class FragmentOnDemandNewDesignBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.FrameLayout onDemandMapContainer;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final app.common.databinding.OnDemandMapOverlayBinding overlay;

  @NonNull
  public final app.common.databinding.BottomSheetOnDemandBinding bottomSheet;

  @NonNull
  public final android.widget.TextView errorTv;

  @NonNull
  public final android.widget.TextView courtesyTv;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout bottomButtons;

  @NonNull
  public final app.meep.customviews.loading.LoadingButton confirm;

  public FragmentOnDemandNewDesignBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout onDemandMapContainer, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull app.common.databinding.OnDemandMapOverlayBinding overlay, @NonNull app.common.databinding.BottomSheetOnDemandBinding bottomSheet, @NonNull android.widget.TextView errorTv, @NonNull android.widget.TextView courtesyTv, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.LinearLayout bottomButtons, @NonNull app.meep.customviews.loading.LoadingButton confirm) {
    this.rootView = rootView;
    this.onDemandMapContainer = onDemandMapContainer;
    this.toolbar = toolbar;
    this.overlay = overlay;
    this.bottomSheet = bottomSheet;
    this.errorTv = errorTv;
    this.courtesyTv = courtesyTv;
    this.progressBar = progressBar;
    this.bottomButtons = bottomButtons;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_demand_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.on_demand_map_container;
      android.widget.FrameLayout onDemandMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDemandMapContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      app.common.databinding.OnDemandMapOverlayBinding overlay = app.common.databinding.OnDemandMapOverlayBinding.bind(overlayView);

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      app.common.databinding.BottomSheetOnDemandBinding bottomSheet = app.common.databinding.BottomSheetOnDemandBinding.bind(bottomSheetView);

      id = R.id.errorTv;
      android.widget.TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.courtesyTv;
      android.widget.TextView courtesyTv = ViewBindings.findChildViewById(rootView, id);
      if (courtesyTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      android.widget.LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.confirm;
      app.meep.customviews.loading.LoadingButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new FragmentOnDemandNewDesignBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, onDemandMapContainer, toolbar, overlay, bottomSheet, errorTv, courtesyTv, progressBar, bottomButtons, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
