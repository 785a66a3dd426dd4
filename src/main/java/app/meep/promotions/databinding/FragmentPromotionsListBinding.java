/*
 * Binds the promotions list layout to typed fields: toolbar, content frame, list, not-found view,
 * error view and progress bar. inflate creates the tree from R.layout.fragment_promotions_list and
 * passes it to bind. bind looks up the six views by id in field order and throws, naming the first
 * absent one, so every field of a returned binding is non-null.
 */
package app.meep.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.error.GenericErrorView;
import app.meep.promotions.PromotionsNotFoundView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds direct references to the views of fragment_promotions_list.
 */
public final class FragmentPromotionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is a FrameLayout found anywhere under the root. The list, not-found and error views are
   * also looked up from rootView, so bind does not need them to be inside this frame.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PromotionsNotFoundView noPromotionsFound;

  @NonNull
  public final GenericErrorView error;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views as passed, with no lookup or null check of its own.
   */
  public FragmentPromotionsListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout content, @NonNull RecyclerView recyclerView, @NonNull PromotionsNotFoundView noPromotionsFound, @NonNull GenericErrorView error, @NonNull ProgressBar progressBar) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does, only when asked, and it then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_promotions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noPromotionsFound;
      // The lookup's result is cast to PromotionsNotFoundView at this assignment; a view of
      // another class with this id throws ClassCastException.
      PromotionsNotFoundView noPromotionsFound = ViewBindings.findChildViewById(rootView, id);
      if (noPromotionsFound == null) {
        break missingId;
      }

      id = R.id.error;
      GenericErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so bind also requires that root type.
      return new FragmentPromotionsListBinding((ConstraintLayout) rootView, toolbar, content, recyclerView, noPromotionsFound, error, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, with a message naming the missing id; for example, an
    // absent noPromotionsFound gives one ending in id/noPromotionsFound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
