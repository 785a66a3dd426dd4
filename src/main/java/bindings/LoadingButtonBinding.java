/*
 * Gives typed access to the four views of loading_button: a card, a progress bar, a title and an
 * icon. inflate builds the layout and passes it to bind, which finds each child by id in order and
 * builds the holder only when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of loading_button.
 */
public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView imageViewIcon;

  public LoadingButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull ProgressBar progressBar, @NonNull TextView textViewTitle, @NonNull ImageView imageViewIcon) {
    this.rootView = rootView;
    this.card = card;
    this.progressBar = progressBar;
    this.textViewTitle = textViewTitle;
    this.imageViewIcon = imageViewIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked; a null parent with attachToParent
    // set fails at addView.
    View root = inflater.inflate(R.layout.loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LoadingButtonBinding((FrameLayout) rootView, card, progressBar, textViewTitle, imageViewIcon);
    }
    // For example, a layout without imageViewIcon passes the first three checks and ends here with
    // imageViewIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
