/*
 * A view binding for bottom_sheet_overlay. Its ConstraintLayout root holds an open-app button and
 * its container, a back button, a fixed Compose area, two feature frames and an included bottom
 * sheet. bind looks up each view under the root in field order, nests the bottom sheet's own
 * binding, and throws at the first view it cannot find. inflate inflates the view detached,
 * attaches it when asked, and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.loading.LoadingButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of bottom_sheet_overlay.
 */
public final class BottomSheetOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton bOpenApp;

  @NonNull
  public final BottomSheetBinding bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetFeature;

  @NonNull
  public final FrameLayout bottomSheetFeatureContainer;

  @NonNull
  public final ComposeView bottomSheetFixedContent;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FrameLayout openAppContainer;

  public BottomSheetOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingButton bOpenApp, @NonNull BottomSheetBinding bottomSheet, @NonNull FrameLayout bottomSheetFeature, @NonNull FrameLayout bottomSheetFeatureContainer, @NonNull ComposeView bottomSheetFixedContent, @NonNull FloatingActionButton btnBack, @NonNull FrameLayout openAppContainer) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent's layout params still apply
    // while the view stays detached. It is added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view, and the
    // message after the block names it.
    missingId: {
      id = R.id.bOpenApp;
      LoadingButton bOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (bOpenApp == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // The include is found as a plain View and then bound through BottomSheetBinding.bind. That
      // method throws its own exception naming resourceDetailHost if that frame is missing inside
      // it, so the error can name a view two levels down.
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      BottomSheetBinding bottomSheet = BottomSheetBinding.bind(bottomSheetView);

      // The ids of the feature frames, the fixed content and the back button are snake_case, while
      // their fields are camelCase.
      id = R.id.bottom_sheet_feature;
      FrameLayout bottomSheetFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeature == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_feature_container;
      FrameLayout bottomSheetFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeatureContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_fixed_content;
      ComposeView bottomSheetFixedContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFixedContent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.openAppContainer;
      FrameLayout openAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (openAppContainer == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the root must be a ConstraintLayout.
      return new BottomSheetOverlayBinding((ConstraintLayout) rootView, bOpenApp, bottomSheet, bottomSheetFeature, bottomSheetFeatureContainer, bottomSheetFixedContent, btnBack, openAppContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
