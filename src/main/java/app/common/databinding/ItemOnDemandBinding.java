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
 * Holds direct references to the views of item_on_demand.
 */
public final class ItemOnDemandBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView onDemandIcon;

  @NonNull
  public final android.widget.TextView onDemandName;

  public ItemOnDemandBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView onDemandIcon, @NonNull android.widget.TextView onDemandName) {
    this.rootView = rootView;
    this.onDemandIcon = onDemandIcon;
    this.onDemandName = onDemandName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnDemandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onDemandIcon;
      android.widget.ImageView onDemandIcon = ViewBindings.findChildViewById(rootView, id);
      if (onDemandIcon == null) {
        break missingId;
      }

      id = R.id.onDemandName;
      android.widget.TextView onDemandName = ViewBindings.findChildViewById(rootView, id);
      if (onDemandName == null) {
        break missingId;
      }

      return new ItemOnDemandBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, onDemandIcon, onDemandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
