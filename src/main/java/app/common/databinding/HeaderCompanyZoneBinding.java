/*
 * Binds the company zone header layout and exposes its single icon view. inflate builds the tree
 * from the layout resource, and bind checks that the icon exists under a ConstraintLayout root.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of header_company_zone.
 */
public final class HeaderCompanyZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView czIcon;

  public HeaderCompanyZoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView czIcon) {
    this.rootView = rootView;
    this.czIcon = czIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCompanyZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCompanyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.header_company_zone, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCompanyZoneBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break from this block reports the czIcon id.
    missingId: {
      id = R.id.czIcon;
      ImageView czIcon = ViewBindings.findChildViewById(rootView, id);
      if (czIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HeaderCompanyZoneBinding((ConstraintLayout) rootView, czIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
