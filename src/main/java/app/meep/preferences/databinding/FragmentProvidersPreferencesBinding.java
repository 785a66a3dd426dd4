/*
 * Binds the providers preferences layout to typed fields for its toolbar, provider list, progress
 * bar and error view. inflate builds the tree from R.layout.fragment_providers_preferences and
 * passes it to bind. bind finds the four children by id in order and throws for the first one
 * absent, so a returned binding has every field non-null.
 */
package app.meep.preferences.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.error.GenericErrorView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds direct references to the views of fragment_providers_preferences.
 */
public final class FragmentProvidersPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GenericErrorView errorView;

  public FragmentProvidersPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvProviders, @NonNull ProgressBar progressBar, @NonNull GenericErrorView errorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvProviders = rvProviders;
    this.progressBar = progressBar;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvidersPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvidersPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the inflater is told not to attach. Attaching is
    // done below only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_providers_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvidersPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor to the throw, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvProviders;
      RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvProviders == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The result is cast to GenericErrorView at this assignment; a view of another class with
      // this id throws ClassCastException instead of a missing-id error.
      GenericErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentProvidersPreferencesBinding((ConstraintLayout) rootView, toolbar, rvProviders, progressBar, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking rvProviders throws with a message naming its id/rvProviders
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
