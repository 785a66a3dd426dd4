/*
 * Binds the view_special_areas_info layout. inflate builds the layout and passes its root to bind.
 * bind looks up the button and then the description, and wraps both with the LinearLayout root in
 * an immutable holder. A missing child makes bind throw, naming that child, so callers never
 * receive a holder with null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_special_areas_info.
 */
public final class ViewSpecialAreasInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button operationAreasButton;

  @NonNull
  public final TextView operationAreasDescription;

  public ViewSpecialAreasInfoBinding(@NonNull LinearLayout rootView, @NonNull Button operationAreasButton, @NonNull TextView operationAreasDescription) {
    this.rootView = rootView;
    this.operationAreasButton = operationAreasButton;
    this.operationAreasDescription = operationAreasDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialAreasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialAreasInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only supplies layout params. The view
    // is added by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_special_areas_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialAreasInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one stores its id first. A break therefore leaves id on
    // the first missing view. For example, with the button absent, the message names
    // operationAreasButton even if the description is also absent.
    missingId: {
      id = R.id.operationAreasButton;
      Button operationAreasButton = ViewBindings.findChildViewById(rootView, id);
      if (operationAreasButton == null) {
        break missingId;
      }

      id = R.id.operationAreasDescription;
      TextView operationAreasDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationAreasDescription == null) {
        break missingId;
      }

      // This is reached only when both children were found. The root must be a LinearLayout for
      // the cast to succeed.
      return new ViewSpecialAreasInfoBinding((LinearLayout) rootView, operationAreasButton, operationAreasDescription);
    }
    // The missing id's resource name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
