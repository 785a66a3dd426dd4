/*
 * Gives typed access to bottom_sheet_on_demand. Two of its children are included layouts, which
 * bind wraps in TopIndicatorBinding and HeaderCompanyZoneBinding. The other two are plain views: a
 * NestedScrollView and a FrameLayout host. inflate produces the tree and hands the root to bind,
 * which either returns a binding with all four set or throws for the first missing id.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of bottom_sheet_on_demand.
 */
public final class BottomSheetOnDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the indicator's own views are fields of TopIndicatorBinding rather than
   * of this class.
   */
  @NonNull
  public final TopIndicatorBinding topIndicator;

  @NonNull
  public final HeaderCompanyZoneBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout ondemandHost;

  public BottomSheetOnDemandBinding(@NonNull LinearLayout rootView, @NonNull TopIndicatorBinding topIndicator, @NonNull HeaderCompanyZoneBinding header, @NonNull NestedScrollView scrollView, @NonNull FrameLayout ondemandHost) {
    this.rootView = rootView;
    this.topIndicator = topIndicator;
    this.header = header;
    this.scrollView = scrollView;
    this.ondemandHost = ondemandHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView.
   */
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
    // Holds the id of the lookup in progress; the error message reads it after a break.
    int id;
    missingId: {
      id = R.id.topIndicator;
      // Finds the root of the included layout. TopIndicatorBinding.bind on the next step checks
      // that layout's inner ids and throws with its own message, so an error can name an id not
      // listed in this method.
      View topIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorView == null) {
        break missingId;
      }
      TopIndicatorBinding topIndicator = TopIndicatorBinding.bind(topIndicatorView);

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Same two-step pattern for the header: find the include, then let
      // HeaderCompanyZoneBinding.bind check its contents.
      HeaderCompanyZoneBinding header = HeaderCompanyZoneBinding.bind(headerView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ondemandHost;
      FrameLayout ondemandHost = ViewBindings.findChildViewById(rootView, id);
      if (ondemandHost == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another class.
      return new BottomSheetOnDemandBinding((LinearLayout) rootView, topIndicator, header, scrollView, ondemandHost);
    }
    // Names topIndicator, header, scrollView or ondemandHost, whichever was the first not found in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
