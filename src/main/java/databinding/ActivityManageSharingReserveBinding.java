/*
 * A data-binding class for activity_manage_sharing_reserve that declares no variables or observed
 * fields. Its constructor finds each view once by id and keeps it in a public field, and the
 * binding hooks all do nothing. The static inflate and bind methods go through DataBindingUtil
 * with the default component, which builds this class for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.meep.R;
import app.meep.customviews.loading.LoadingButton;
import app.meep.customviews.text.Chronometer;

/**
 * Holds direct references to the views of activity_manage_sharing_reserve.
 */
public class ActivityManageSharingReserveBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDistanceTime;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ViewSharingInfoBinding sharingInfo;

  @NonNull
  public final View parkingSpotsInfo;

  @NonNull
  public final View finishTripAtMandatoryParkingSpots;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final LoadingButton secondaryButton;

  public ActivityManageSharingReserveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed local fields, which matches onFieldChange reacting to none.
    super(bindingComponent, root, 0);
    // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
    this.rootView = (CoordinatorLayout) root;
    // Each lookup searches the root's subtree once, so later reads are plain field accesses.
    this.mainContainer = root.findViewById(R.id.mainContainer);
    this.map = root.findViewById(R.id.map);
    this.address = root.findViewById(R.id.address);
    this.bottomSheet = root.findViewById(R.id.bottomSheet);
    this.tvStatus = root.findViewById(R.id.tvStatus);
    this.tvDistanceTime = root.findViewById(R.id.tvDistanceTime);
    this.chronometer = root.findViewById(R.id.chronometer);
    // sharingInfo is an included layout; its view is wrapped in its own binding,
    // ViewSharingInfoBinding, rather than kept as a bare view.
    this.sharingInfo = ViewSharingInfoBinding.bind(root.findViewById(R.id.sharingInfo));
    this.parkingSpotsInfo = root.findViewById(R.id.parkingSpotsInfo);
    this.finishTripAtMandatoryParkingSpots = root.findViewById(R.id.finishTripAtMandatoryParkingSpots);
    this.rvActions = root.findViewById(R.id.rvActions);
    this.bottomPanel = root.findViewById(R.id.bottomPanel);
    this.primaryButton = root.findViewById(R.id.primaryButton);
    this.secondaryButton = root.findViewById(R.id.secondaryButton);
    // Tags the root with this binding, which DataBindingUtil.getBinding reads back for that view.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused with false.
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
    // Schedules a rebind, which runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static ActivityManageSharingReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSharingReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_manage_sharing_reserve, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageSharingReserveBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return (ActivityManageSharingReserveBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_manage_sharing_reserve);
  }
}
