/*
 * Gives typed access to the FrameLayout root of fragment_bottom_sheet_resource_transit_route.
 * Callers get an instance from inflate, which creates the views, or from bind, which wraps views
 * that already exist. Both go through DataBindingUtil's default component, and none of the binding
 * hooks change the views afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_bottom_sheet_resource_transit_route.
 */
public class FragmentBottomSheetResourceTransitRouteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentBottomSheetResourceTransitRouteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The layout's root must be a FrameLayout, or this cast throws.
    this.rootView = (FrameLayout) root;
    // Marks the root with this binding, so looking the binding up from the view finds this
    // instance.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // Always false, so nothing is reported as waiting to be bound, even right after invalidateAll.
    return false;
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent. The returned binding is the one
    // DataBindingUtil maps to this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_resource_transit_route, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetResourceTransitRouteBinding bind(@NonNull View view) {
    return (FragmentBottomSheetResourceTransitRouteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_sheet_resource_transit_route);
  }
}
