/*
 * Gives typed access to dialog_fake_digital_card_added's close and continue buttons. bind finds
 * both by id, in that order, and either returns the binding or throws naming the first one
 * missing.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of dialog_fake_digital_card_added.
 */
public final class DialogFakeDigitalCardAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so a view of another class with this id makes bind's assignment
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton continueButton;

  public DialogFakeDigitalCardAddedBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFakeDigitalCardAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null.
   */
  @NonNull
  public static DialogFakeDigitalCardAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fake_digital_card_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFakeDigitalCardAddedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message can name the one that failed.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFakeDigitalCardAddedBinding((LinearLayout) rootView, closeButton, continueButton);
    }
    // Names closeButton if it is missing, even when continueButton is missing too, because
    // closeButton is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
