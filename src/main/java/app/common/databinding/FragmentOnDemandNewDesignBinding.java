/*
 * Binds the new-design on-demand screen, whose root is a CoordinatorLayout. It holds a map
 * container, a toolbar, two included sub-layouts, two text views, a progress bar and a row of
 * bottom buttons with a confirm button. inflate builds the tree and passes its root to bind. bind
 * resolves each view by id in a fixed order, wraps the overlay and bottom sheet in their own
 * binding classes, and throws a NullPointerException naming the first id it cannot find.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.loading.LoadingButton;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds direct references to the views of fragment_on_demand_new_design.
 */
public final class FragmentOnDemandNewDesignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout onDemandMapContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Binding for the included overlay layout, built from the view found under the overlay id.
   */
  @NonNull
  public final OnDemandMapOverlayBinding overlay;

  /**
   * Binding for the included bottom sheet layout; its inner views are reached through this object.
   */
  @NonNull
  public final BottomSheetOnDemandBinding bottomSheet;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView courtesyTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final LoadingButton confirm;

  /**
   * Stores the views exactly as given; only bind checks that each one exists before calling this.
   */
  public FragmentOnDemandNewDesignBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout onDemandMapContainer, @NonNull MaterialToolbar toolbar, @NonNull OnDemandMapOverlayBinding overlay, @NonNull BottomSheetOnDemandBinding bottomSheet, @NonNull TextView errorTv, @NonNull TextView courtesyTv, @NonNull ProgressBar progressBar, @NonNull LinearLayout bottomButtons, @NonNull LoadingButton confirm) {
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a non-null parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_on_demand_new_design, parent, false);
    if (attachToParent) {
      // Explicit attach; a null parent together with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnDemandNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so a break leaves it naming the first
    // missing view.
    missingId: {
      id = R.id.on_demand_map_container;
      FrameLayout onDemandMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDemandMapContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.overlay;
      // The include's root is found as a plain View so its absence goes through the missingId
      // path; only then is it handed to the overlay's own bind.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      // Exceptions raised by the nested bind are not caught here and escape with their own
      // message.
      OnDemandMapOverlayBinding overlay = OnDemandMapOverlayBinding.bind(overlayView);

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      BottomSheetOnDemandBinding bottomSheet = BottomSheetOnDemandBinding.bind(bottomSheetView);

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.courtesyTv;
      TextView courtesyTv = ViewBindings.findChildViewById(rootView, id);
      if (courtesyTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup is scoped to this root's tree, so only a progressBar inside this layout can
      // match.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.confirm;
      LoadingButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentOnDemandNewDesignBinding((CoordinatorLayout) rootView, onDemandMapContainer, toolbar, overlay, bottomSheet, errorTv, courtesyTv, progressBar, bottomButtons, confirm);
    }
    // For example, if everything up to courtesyTv is found but progressBar is not, id holds
    // R.id.progressBar and the message ends with ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
