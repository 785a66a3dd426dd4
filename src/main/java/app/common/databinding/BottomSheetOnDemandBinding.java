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
 * Holds direct references to the views of bottom_sheet_on_demand.
 */
public final class BottomSheetOnDemandBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.common.databinding.TopIndicatorBinding topIndicator;

  @NonNull
  public final app.common.databinding.HeaderCompanyZoneBinding header;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.FrameLayout ondemandHost;

  public BottomSheetOnDemandBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.common.databinding.TopIndicatorBinding topIndicator, @NonNull app.common.databinding.HeaderCompanyZoneBinding header, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.FrameLayout ondemandHost) {
    this.rootView = rootView;
    this.topIndicator = topIndicator;
    this.header = header;
    this.scrollView = scrollView;
    this.ondemandHost = ondemandHost;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnDemandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topIndicator;
      View topIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorView == null) {
        break missingId;
      }
      app.common.databinding.TopIndicatorBinding topIndicator = app.common.databinding.TopIndicatorBinding.bind(topIndicatorView);

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      app.common.databinding.HeaderCompanyZoneBinding header = app.common.databinding.HeaderCompanyZoneBinding.bind(headerView);

      id = R.id.scrollView;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ondemandHost;
      android.widget.FrameLayout ondemandHost = ViewBindings.findChildViewById(rootView, id);
      if (ondemandHost == null) {
        break missingId;
      }

      return new BottomSheetOnDemandBinding((android.widget.LinearLayout) rootView, topIndicator, header, scrollView, ondemandHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
