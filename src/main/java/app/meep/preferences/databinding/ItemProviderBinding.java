/*
 * Binds one provider row's layout to typed fields for its icon, name, sign-up status, subtext and
 * forward image. inflate builds the row from R.layout.item_provider and hands it to bind. bind
 * checks all five children by id in field order and throws, naming the first one missing, so no
 * field of a returned binding is null.
 */
package app.meep.preferences.databinding;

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
 * Holds direct references to the views of item_provider.
 */
public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView signUpStatus;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final ImageView ivForward;

  /**
   * Stores the views as given; unlike bind, it checks nothing.
   */
  public ItemProviderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView providerName, @NonNull TextView signUpStatus, @NonNull TextView tvSubText, @NonNull ImageView ivForward) {
    this.rootView = rootView;
    this.icon = icon;
    this.providerName = providerName;
    this.signUpStatus = signUpStatus;
    this.tvSubText = tvSubText;
    this.ivForward = ivForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent is false and the row's own layout_ attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip all the remaining lookups with one break.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.providerName;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.signUpStatus;
      TextView signUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (signUpStatus == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.ivForward;
      // This is the last required view; reaching it means every earlier lookup also succeeded.
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException.
      return new ItemProviderBinding((ConstraintLayout) rootView, icon, providerName, signUpStatus, tvSubText, ivForward);
    }
    // Reached only through a break. id is the view that was missing, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
