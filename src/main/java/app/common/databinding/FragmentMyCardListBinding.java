/*
 * Binds the views of the fragment_my_card_list layout to typed fields. inflate creates the view
 * tree and passes its root to bind. bind looks up each required child by id and, if any is absent,
 * fails with that id's resource name. The public fields are then final references into that one
 * tree.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.mycard.ui.list.MyCardListEmptyView;
import app.meep.R;
import app.meep.customviews.loading.HorizontalProgressBar;

public final class FragmentMyCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView availableTitlesButton;

  @NonNull
  public final MyCardListEmptyView emptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final HorizontalProgressBar loading;

  @NonNull
  public final Button retry;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView subtitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private FragmentMyCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView availableTitlesButton, @NonNull MyCardListEmptyView emptyView,
      @NonNull LinearLayout errorView, @NonNull HorizontalProgressBar loading,
      @NonNull Button retry, @NonNull RecyclerView rvCards, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.availableTitlesButton = availableTitlesButton;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
    this.retry = retry;
    this.rvCards = rvCards;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so root is the layout's own
    // root rather than the parent; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // The first null lookup breaks out of this block; views are checked in the order below, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.availableTitlesButton;
      TextView availableTitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (availableTitlesButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MyCardListEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading;
      HorizontalProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new FragmentMyCardListBinding((CoordinatorLayout) rootView, availableTitlesButton,
          emptyView, errorView, loading, retry, rvCards, subtitle);
    }
    // For example, a missing rvCards gives "Missing required view with ID: " followed by the full
    // resource name that getResourceName returns for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
