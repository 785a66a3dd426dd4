/*
 * Binds the on-demand item layout, an icon and a name under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up both views
 * and throws a NullPointerException naming whichever id is missing first.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of item_on_demand.
 */
public final class ItemOnDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onDemandIcon;

  @NonNull
  public final TextView onDemandName;

  public ItemOnDemandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView onDemandIcon, @NonNull TextView onDemandName) {
    this.rootView = rootView;
    this.onDemandIcon = onDemandIcon;
    this.onDemandName = onDemandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a parent, when present, only provides the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_on_demand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnDemandBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so if both views are absent only the onDemandIcon id is
    // reported.
    missingId: {
      id = R.id.onDemandIcon;
      ImageView onDemandIcon = ViewBindings.findChildViewById(rootView, id);
      if (onDemandIcon == null) {
        break missingId;
      }

      id = R.id.onDemandName;
      TextView onDemandName = ViewBindings.findChildViewById(rootView, id);
      if (onDemandName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast fails with ClassCastException if the root
      // is another type.
      return new ItemOnDemandBinding((ConstraintLayout) rootView, onDemandIcon, onDemandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
