package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of loading_button.
 */
public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.ImageView imageViewIcon;

  public LoadingButtonBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView textViewTitle, @NonNull android.widget.ImageView imageViewIcon) {
    this.rootView = rootView;
    this.card = card;
    this.progressBar = progressBar;
    this.textViewTitle = textViewTitle;
    this.imageViewIcon = imageViewIcon;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      android.widget.TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      android.widget.ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      return new LoadingButtonBinding((android.widget.FrameLayout) rootView, card, progressBar, textViewTitle, imageViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
