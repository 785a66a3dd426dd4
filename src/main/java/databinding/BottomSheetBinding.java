/*
 * A view binding for bottom_sheet, holding the LinearLayout root and a FrameLayout host for
 * resource details. inflate inflates the view detached, adds it to the parent when asked, and
 * hands the result to bind, which also serves layouts that include this one.
 */
package databinding;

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
 * Holds direct references to the views of bottom_sheet.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout resourceDetailHost;

  public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull FrameLayout resourceDetailHost) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.resourceDetailHost = resourceDetailHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the bottomSheet field, so rootView and bottomSheet refer to the same
      // LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // This is the only lookup, so the missing view can only be resourceDetailHost.
      id = R.id.resourceDetailHost;
      FrameLayout resourceDetailHost = ViewBindings.findChildViewById(rootView, id);
      if (resourceDetailHost == null) {
        break missingId;
      }

      return new BottomSheetBinding((LinearLayout) rootView, bottomSheet, resourceDetailHost);
    }
    // This is reached only through the break; the message names the missing id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
