/*
 * A view binding for bottom_nav that holds its FrameLayout root and the ComposeView inside it.
 * inflate always inflates the view detached and adds it to the parent itself when asked. Both
 * paths then run through bind, which finds the ComposeView by id or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of bottom_nav.
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomNavCompose;

  public BottomNavBinding(@NonNull FrameLayout rootView, @NonNull ComposeView bottomNavCompose) {
    this.rootView = rootView;
    this.bottomNavCompose = bottomNavCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still naming the missing view.
    missingId: {
      id = R.id.bottomNavCompose;
      ComposeView bottomNavCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavCompose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new BottomNavBinding((FrameLayout) rootView, bottomNavCompose);
    }
    // getResourceName gives the full name for the message, such as app.meep:id/bottomNavCompose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
