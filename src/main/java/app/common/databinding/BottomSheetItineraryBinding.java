/*
 * Gives typed access to bottom_sheet_itinerary. Its root LinearLayout is itself the sheet and
 * holds one required content container; bind either returns the binding or throws naming the
 * missing id.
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
 * Holds direct references to the views of bottom_sheet_itinerary.
 */
public final class BottomSheetItineraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root in both places.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetContent;

  public BottomSheetItineraryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull FrameLayout bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static BottomSheetItineraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItineraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException rather than the missing-id message.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The only lookup here, so bottomSheetContent is the only id the error message can ever
      // name.
      id = R.id.bottomSheetContent;
      FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      return new BottomSheetItineraryBinding((LinearLayout) rootView, bottomSheet, bottomSheetContent);
    }
    // Reached only after the content lookup broke out of the block; id then still holds
    // bottomSheetContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
