/*
 * Gives typed access to the views of activity_realtime. inflate creates the tree from the layout
 * and passes its root to bind. bind finds nine required children by id, in a fixed order, and
 * builds the binding from them. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it failed to find. Apart from the references it holds,
 * the binding keeps no state.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.meep.R;
import app.meep.customviews.text.Chronometer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the views of activity_realtime.
 */
public final class ActivityRealtimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CoordinatorLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout realtimeMapContainer;

  /**
   * Declared as a plain View, so bind only requires that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View mapVisibleArea;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final FloatingActionButton btnLocateMe;

  @NonNull
  public final MaterialCardView materialCardViewCourtesy;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Also a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View parkingStayInfoView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns the ten references in parameter order without checking them; bind is the caller that
   * has already verified each one.
   */
  public ActivityRealtimeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout realtimeMapContainer, @NonNull View mapVisibleArea, @NonNull FloatingActionButton btnBack, @NonNull MaterialButton btnCancel, @NonNull FloatingActionButton btnLocateMe, @NonNull MaterialCardView materialCardViewCourtesy, @NonNull Chronometer chronometer, @NonNull View parkingStayInfoView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.realtimeMapContainer = realtimeMapContainer;
    this.mapVisibleArea = mapVisibleArea;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnLocateMe = btnLocateMe;
    this.materialCardViewCourtesy = materialCardViewCourtesy;
    this.chronometer = chronometer;
    this.parkingStayInfoView = parkingStayInfoView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by addView when attachToParent is true, which
   * requires a non-null parent in that case.
   */
  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    // A failed lookup leaves this labelled block early and skips the construction at its end.
    missingId: {
      id = R.id.realtime_map_container;
      FrameLayout realtimeMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (realtimeMapContainer == null) {
        break missingId;
      }

      id = R.id.mapVisibleArea;
      View mapVisibleArea = ViewBindings.findChildViewById(rootView, id);
      if (mapVisibleArea == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      FloatingActionButton btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.materialCardViewCourtesy;
      MaterialCardView materialCardViewCourtesy = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewCourtesy == null) {
        break missingId;
      }

      id = R.id.chronometer;
      // The declared type is the app's own Chronometer. A view with this id but of another class
      // makes this assignment throw ClassCastException instead of taking the missing-id break.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.parkingStayInfoView;
      View parkingStayInfoView = ViewBindings.findChildViewById(rootView, id);
      if (parkingStayInfoView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityRealtimeBinding((CoordinatorLayout) rootView, realtimeMapContainer, mapVisibleArea, btnBack, btnCancel, btnLocateMe, materialCardViewCourtesy, chronometer, parkingStayInfoView, pager);
    }
    // Resolves the failing id to its full resource name. For example, a missing pager with every
    // earlier view present produces a message ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
