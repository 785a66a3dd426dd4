package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of bottom_sheet_overlay.
 */
public final class BottomSheetOverlayBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.meep.customviews.loading.LoadingButton bOpenApp;

  @NonNull
  public final databinding.BottomSheetBinding2 bottomSheet;

  @NonNull
  public final android.widget.FrameLayout bottomSheetFeature;

  @NonNull
  public final android.widget.FrameLayout bottomSheetFeatureContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView bottomSheetFixedContent;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnBack;

  @NonNull
  public final android.widget.FrameLayout openAppContainer;

  public BottomSheetOverlayBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.meep.customviews.loading.LoadingButton bOpenApp, @NonNull databinding.BottomSheetBinding2 bottomSheet, @NonNull android.widget.FrameLayout bottomSheetFeature, @NonNull android.widget.FrameLayout bottomSheetFeatureContainer, @NonNull androidx.compose.ui.platform.ComposeView bottomSheetFixedContent, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnBack, @NonNull android.widget.FrameLayout openAppContainer) {
    this.rootView = rootView;
    this.bOpenApp = bOpenApp;
    this.bottomSheet = bottomSheet;
    this.bottomSheetFeature = bottomSheetFeature;
    this.bottomSheetFeatureContainer = bottomSheetFeatureContainer;
    this.bottomSheetFixedContent = bottomSheetFixedContent;
    this.btnBack = btnBack;
    this.openAppContainer = openAppContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bOpenApp;
      app.meep.customviews.loading.LoadingButton bOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (bOpenApp == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      databinding.BottomSheetBinding2 bottomSheet = databinding.BottomSheetBinding2.bind(bottomSheetView);

      id = R.id.bottom_sheet_feature;
      android.widget.FrameLayout bottomSheetFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeature == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feature_container;
      android.widget.FrameLayout bottomSheetFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeatureContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_fixed_content;
      androidx.compose.ui.platform.ComposeView bottomSheetFixedContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFixedContent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.openAppContainer;
      android.widget.FrameLayout openAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (openAppContainer == null) {
        break missingId;
      }

      return new BottomSheetOverlayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bOpenApp, bottomSheet, bottomSheetFeature, bottomSheetFeatureContainer, bottomSheetFixedContent, btnBack, openAppContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
