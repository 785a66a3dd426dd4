package app.meep.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_promotions_list.
 */
public final class FragmentPromotionsListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final app.meep.promotions.PromotionsNotFoundView noPromotionsFound;

  @NonNull
  public final app.meep.customviews.error.GenericErrorView error;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  public FragmentPromotionsListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.FrameLayout content, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull app.meep.promotions.PromotionsNotFoundView noPromotionsFound, @NonNull app.meep.customviews.error.GenericErrorView error, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.recyclerView = recyclerView;
    this.noPromotionsFound = noPromotionsFound;
    this.error = error;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promotions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      android.widget.FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noPromotionsFound;
      app.meep.promotions.PromotionsNotFoundView noPromotionsFound = ViewBindings.findChildViewById(rootView, id);
      if (noPromotionsFound == null) {
        break missingId;
      }

      id = R.id.error;
      app.meep.customviews.error.GenericErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPromotionsListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, content, recyclerView, noPromotionsFound, error, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
