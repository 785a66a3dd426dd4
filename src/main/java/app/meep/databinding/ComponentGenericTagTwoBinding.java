/*
 * Wraps the component_generic_tag_two layout: a FrameLayout root with one required ImageView,
 * iconIV. Each inflate overload creates the views and passes the root to bind. Bind looks up
 * iconIV and throws if it is absent. The one-argument inflate has no parent and never attaches.
 */
package app.meep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of component_generic_tag_two.
 */
public final class ComponentGenericTagTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconIV;

  public ComponentGenericTagTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconIV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGenericTagTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGenericTagTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent size the root; adding it below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_generic_tag_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGenericTagTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so when break leaves the block it holds the id that was not
    // found. The thrown message carries that resource's name.
    missingId: {
      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // The root is cast only after iconIV is found, so a missing child is reported before a wrong
      // root type would be.
      return new ComponentGenericTagTwoBinding((FrameLayout) rootView, iconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
