/*
 * Binds the view_favourite_button layout. inflate builds the layout and hands its root to bind.
 * bind looks up the single required child, the MaterialButton, and stores it with the FrameLayout
 * root in an immutable holder. Callers reach the button through the public field and the root
 * through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of view_favourite_button.
 */
public final class ViewFavouriteButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ViewFavouriteButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only supplies layout params. The view
    // is added by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_favourite_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since the cast is unchecked here.
      return new ViewFavouriteButtonBinding((FrameLayout) rootView, button);
    }
    // This line is reached only when the lookup returned null. id still holds the id that was
    // looked up, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
