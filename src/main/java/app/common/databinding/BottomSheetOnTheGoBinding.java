/*
 * Gives typed access to bottom_sheet_on_the_go. Its root LinearLayout doubles as the bottomSheet
 * field, and it holds an included top indicator, wrapped in TopIndicatorBinding, and a FrameLayout
 * host. ActivityOnTheGoDetailBinding.bind builds one of these for its own bottomSheet field.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TopIndicatorBinding topIndicator;

  @NonNull
  public final FrameLayout ondemandHost;

  public BottomSheetOnTheGoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull TopIndicatorBinding topIndicator, @NonNull FrameLayout ondemandHost) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.topIndicator = topIndicator;
    this.ondemandHost = ondemandHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnTheGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call.
   */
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
      // The cast runs before any lookup and before id is set, so a root of another class throws
      // ClassCastException, not the missing-id message.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.topIndicator;
      View topIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (topIndicatorView == null) {
        break missingId;
      }
      // TopIndicatorBinding.bind checks the included layout's own ids and throws its own error if
      // one is missing.
      TopIndicatorBinding topIndicator = TopIndicatorBinding.bind(topIndicatorView);

      id = R.id.ondemandHost;
      FrameLayout ondemandHost = ViewBindings.findChildViewById(rootView, id);
      if (ondemandHost == null) {
        break missingId;
      }

      return new BottomSheetOnTheGoBinding((LinearLayout) rootView, bottomSheet, topIndicator, ondemandHost);
    }
    // Names topIndicator or ondemandHost, whichever failed first; failures inside the include
    // surface from TopIndicatorBinding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
