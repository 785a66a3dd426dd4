package app.meep.preferences.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of item_provider.
 */
public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView providerName;

  @NonNull
  public final android.widget.TextView signUpStatus;

  @NonNull
  public final android.widget.TextView tvSubText;

  @NonNull
  public final android.widget.ImageView ivForward;

  public ItemProviderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView providerName, @NonNull android.widget.TextView signUpStatus, @NonNull android.widget.TextView tvSubText, @NonNull android.widget.ImageView ivForward) {
    this.rootView = rootView;
    this.icon = icon;
    this.providerName = providerName;
    this.signUpStatus = signUpStatus;
    this.tvSubText = tvSubText;
    this.ivForward = ivForward;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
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
    missingId: {
      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.providerName;
      android.widget.TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.signUpStatus;
      android.widget.TextView signUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (signUpStatus == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      android.widget.TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.ivForward;
      android.widget.ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      return new ItemProviderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, providerName, signUpStatus, tvSubText, ivForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
