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
 * Holds direct references to the views of bottom_sheet_on_the_go.
 */
public final class BottomSheetOnTheGoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bottomSheet;

  @NonNull
  public final app.common.databinding.TopIndicatorBinding topIndicator;

  @NonNull
  public final android.widget.FrameLayout ondemandHost;

  public BottomSheetOnTheGoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bottomSheet, @NonNull app.common.databinding.TopIndicatorBinding topIndicator, @NonNull android.widget.FrameLayout ondemandHost) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.topIndicator = topIndicator;
    this.ondemandHost = ondemandHost;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnTheGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnTheGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_on_the_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnTheGoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      android.widget.LinearLayout bottomSheet = (android.widget.LinearLayout) rootView;

      id = R.id.topIndicator;
      View topIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorView == null) {
        break missingId;
      }
      app.common.databinding.TopIndicatorBinding topIndicator = app.common.databinding.TopIndicatorBinding.bind(topIndicatorView);

      id = R.id.ondemandHost;
      android.widget.FrameLayout ondemandHost = ViewBindings.findChildViewById(rootView, id);
      if (ondemandHost == null) {
        break missingId;
      }

      return new BottomSheetOnTheGoBinding((android.widget.LinearLayout) rootView, bottomSheet, topIndicator, ondemandHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
