/*
 * Binds view_edittext_with_clear_button, a ConstraintLayout holding a text field and a clear icon.
 * inflate builds the view, optionally attaches it, and passes it to bind. bind looks up editQuery,
 * then editClear, and throws NullPointerException naming the first one missing. No clearing
 * behaviour is wired here; the holder only gives its user final references to both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of view_edittext_with_clear_button.
 */
public final class ViewEdittextWithClearButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editQuery and editClear are separate views; clearing the text when the icon is tapped must be
   * set up by the user of this binding.
   */
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView editClear;

  public ViewEdittextWithClearButtonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editQuery, @NonNull ImageView editClear) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.editClear = editClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdittextWithClearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextWithClearButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_edittext_with_clear_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextWithClearButtonBinding bind(@NonNull View rootView) {
    int id;
    // If editQuery is found but editClear is not, id is left at editClear and the message names
    // it.
    missingId: {
      id = R.id.editQuery;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.editClear;
      ImageView editClear = ViewBindings.findChildViewById(rootView, id);
      if (editClear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewEdittextWithClearButtonBinding((ConstraintLayout) rootView, editQuery, editClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
