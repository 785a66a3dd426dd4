package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of transactions_history_fragment.
 */
public final class TransactionsHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar materialToolbar;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonDateFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTransactions;

  public TransactionsHistoryFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar materialToolbar, @NonNull com.google.android.material.button.MaterialButton buttonDateFilter, @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewTransactions) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.buttonDateFilter = buttonDateFilter;
    this.recyclerViewTransactions = recyclerViewTransactions;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transactions_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.materialToolbar;
      com.google.android.material.appbar.MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.buttonDateFilter;
      com.google.android.material.button.MaterialButton buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      androidx.recyclerview.widget.RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      return new TransactionsHistoryFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, materialToolbar, buttonDateFilter, recyclerViewTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
