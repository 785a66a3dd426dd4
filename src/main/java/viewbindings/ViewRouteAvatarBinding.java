/*
 * Wraps the route-avatar layout. Its root is a FrameLayout holding a short-name text view and an
 * icon, and the holder keeps all three. Both inflate overloads inflate without attaching, add the
 * root to the parent only when asked, and then call bind. So every path shares one lookup and one
 * failure rule: the first required view that is not found raises an exception naming its id.
 */
package viewbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_route_avatar.
 */
public final class ViewRouteAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final ImageView icon;

  public ViewRouteAvatarBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShortName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.tvShortName = tvShortName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_route_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteAvatarBinding bind(@NonNull View rootView) {
    // id is set again before each lookup. On a break it therefore still holds the first id that
    // was not found, and both checks share the one error path after the labelled block.
    int id;
    missingId: {
      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ViewRouteAvatarBinding((FrameLayout) rootView, tvShortName, icon);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing icon
    // reports the name of R.id.icon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
