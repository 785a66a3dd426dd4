package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of activity_realtime.
 */
public final class ActivityRealtimeBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.FrameLayout realtimeMapContainer;

  @NonNull
  public final android.view.View mapVisibleArea;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnBack;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnLocateMe;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardViewCourtesy;

  @NonNull
  public final app.meep.customviews.text.Chronometer chronometer;

  @NonNull
  public final android.view.View parkingStayInfoView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  public ActivityRealtimeBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout realtimeMapContainer, @NonNull android.view.View mapVisibleArea, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnBack, @NonNull com.google.android.material.button.MaterialButton btnCancel, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnLocateMe, @NonNull com.google.android.material.card.MaterialCardView materialCardViewCourtesy, @NonNull app.meep.customviews.text.Chronometer chronometer, @NonNull android.view.View parkingStayInfoView, @NonNull androidx.viewpager2.widget.ViewPager2 pager) {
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
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    int id;
    missingId: {
      id = R.id.realtime_map_container;
      android.widget.FrameLayout realtimeMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (realtimeMapContainer == null) {
        break missingId;
      }

      id = R.id.mapVisibleArea;
      android.view.View mapVisibleArea = ViewBindings.findChildViewById(rootView, id);
      if (mapVisibleArea == null) {
        break missingId;
      }

      id = R.id.btnBack;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.materialCardViewCourtesy;
      com.google.android.material.card.MaterialCardView materialCardViewCourtesy = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewCourtesy == null) {
        break missingId;
      }

      id = R.id.chronometer;
      app.meep.customviews.text.Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.parkingStayInfoView;
      android.view.View parkingStayInfoView = ViewBindings.findChildViewById(rootView, id);
      if (parkingStayInfoView == null) {
        break missingId;
      }

      id = R.id.pager;
      androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityRealtimeBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, realtimeMapContainer, mapVisibleArea, btnBack, btnCancel, btnLocateMe, materialCardViewCourtesy, chronometer, parkingStayInfoView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
