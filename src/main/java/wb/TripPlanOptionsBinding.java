package wb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of trip_plan_options.
 */
public final class TripPlanOptionsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout pickerContainer;

  @NonNull
  public final app.meep.customviews.picker.PassengersPickerView passengersPicker;

  @NonNull
  public final android.view.View separator2;

  @NonNull
  public final android.widget.TextView tvSwitchesLabel;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial switchDisabled;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial switchBabyStroller;

  public TripPlanOptionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout pickerContainer, @NonNull app.meep.customviews.picker.PassengersPickerView passengersPicker, @NonNull android.view.View separator2, @NonNull android.widget.TextView tvSwitchesLabel, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchDisabled, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchBabyStroller) {
    this.rootView = rootView;
    this.pickerContainer = pickerContainer;
    this.passengersPicker = passengersPicker;
    this.separator2 = separator2;
    this.tvSwitchesLabel = tvSwitchesLabel;
    this.switchDisabled = switchDisabled;
    this.switchBabyStroller = switchBabyStroller;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_plan_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripPlanOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pickerContainer;
      android.widget.LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.passengersPicker;
      app.meep.customviews.picker.PassengersPickerView passengersPicker = ViewBindings.findChildViewById(rootView, id);
      if (passengersPicker == null) {
        break missingId;
      }

      id = R.id.separator2;
      android.view.View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tvSwitchesLabel;
      android.widget.TextView tvSwitchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchesLabel == null) {
        break missingId;
      }

      id = R.id.switchDisabled;
      com.google.android.material.switchmaterial.SwitchMaterial switchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchDisabled == null) {
        break missingId;
      }

      id = R.id.switchBabyStroller;
      com.google.android.material.switchmaterial.SwitchMaterial switchBabyStroller = ViewBindings.findChildViewById(rootView, id);
      if (switchBabyStroller == null) {
        break missingId;
      }

      return new TripPlanOptionsBinding((android.widget.LinearLayout) rootView, pickerContainer, passengersPicker, separator2, tvSwitchesLabel, switchDisabled, switchBabyStroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
