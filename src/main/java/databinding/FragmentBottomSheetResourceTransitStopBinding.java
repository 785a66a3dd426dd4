/*
 * Wraps fragment_bottom_sheet_resource_transit_stop, whose ConstraintLayout root holds a content
 * column, an icon, a scroll view with a times list, a payment method frame, a progress bar and an
 * included favourite button. The constructor looks up each view once by id and binds the include
 * through its own binding class. setViewModel and setTransit store untyped values and request a
 * rebind. Because executeBindings is empty, those values come back only through the getters and
 * never reach the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_bottom_sheet_resource_transit_stop.
 */
public class FragmentBottomSheetResourceTransitStopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivResourceIcon;

  /**
   * Binding of the included favourite button layout, not the view itself.
   */
  @NonNull
  public final ViewFavouriteButtonBinding favouriteButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView timesRecycler;

  @NonNull
  public final FrameLayout paymentMethod;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Last value given to setViewModel, and null until then.
   */
  @Nullable
  protected Object mViewModel;

  /**
   * Last value given to setTransit, and null until then.
   */
  @Nullable
  protected Object mTransit;

  public FragmentBottomSheetResourceTransitStopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rootView = (ConstraintLayout) root;
    // Each lookup searches the root's view tree by id. An id absent from the layout leaves its
    // field null.
    this.content = root.findViewById(R.id.content);
    this.ivResourceIcon = root.findViewById(R.id.ivResourceIcon);
    // The included view is found first and its binding built from it, so its inner views are
    // reached through favouriteButton.
    this.favouriteButton = ViewFavouriteButtonBinding.bind(root.findViewById(R.id.favouriteButton));
    this.scrollView = root.findViewById(R.id.scrollView);
    this.timesRecycler = root.findViewById(R.id.timesRecycler);
    this.paymentMethod = root.findViewById(R.id.paymentMethod);
    this.progressBar = root.findViewById(R.id.progressBar);
    setRootTag(root);
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    // Queues a rebind. Because executeBindings does nothing, no view reflects the new value.
    requestRebind();
  }

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  public void setTransit(@Nullable Object transit) {
    this.mTransit = transit;
    requestRebind();
  }

  @Nullable
  public Object getTransit() {
    return mTransit;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so viewModel and transit can be set only through their typed
    // setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_resource_transit_stop, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitStopBinding bind(@NonNull View view) {
    return (FragmentBottomSheetResourceTransitStopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_sheet_resource_transit_stop);
  }
}
