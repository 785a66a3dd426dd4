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
 * Holds direct references to the views of bottom_sheet.
 */
public final class BottomSheetBinding2 implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bottomSheet;

  @NonNull
  public final android.widget.FrameLayout resourceDetailHost;

  public BottomSheetBinding2(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bottomSheet, @NonNull android.widget.FrameLayout resourceDetailHost) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.resourceDetailHost = resourceDetailHost;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      android.widget.LinearLayout bottomSheet = (android.widget.LinearLayout) rootView;

      id = R.id.resourceDetailHost;
      android.widget.FrameLayout resourceDetailHost = ViewBindings.findChildViewById(rootView, id);
      if (resourceDetailHost == null) {
        break missingId;
      }

      return new BottomSheetBinding2((android.widget.LinearLayout) rootView, bottomSheet, resourceDetailHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
