/*
 * Binds transactions_history_fragment, a ConstraintLayout holding a toolbar, a date-filter button
 * and the transactions list. inflate creates the view tree and passes it to bind. bind finds the
 * three children in order and returns them with the root, or throws NullPointerException naming
 * the first id it could not find. The holder only stores references; list adapters, click handling
 * and toolbar setup are left to its user.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of transactions_history_fragment.
 */
public final class TransactionsHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialButton buttonDateFilter;

  /**
   * The list's adapter and layout manager are not set here, so the caller must set them before
   * rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewTransactions;

  public TransactionsHistoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar materialToolbar, @NonNull MaterialButton buttonDateFilter, @NonNull RecyclerView recyclerViewTransactions) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.buttonDateFilter = buttonDateFilter;
    this.recyclerViewTransactions = recyclerViewTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching so it keeps parent-based layout
    // params. Attaching is then done by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.transactions_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to that view's id, and the code
    // after the block turns it into the error message.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.buttonDateFilter;
      MaterialButton buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new TransactionsHistoryFragmentBinding((ConstraintLayout) rootView, materialToolbar, buttonDateFilter, recyclerViewTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
