/*
 * Binds trip_plan_options, a LinearLayout with a picker container, a passengers picker, a
 * separator, a label for the switches, and two SwitchMaterial toggles. inflate builds it
 * standalone, and OnDemandSearchBarBinding.bind also reaches it by calling bind on the included
 * view. bind finds the six children in order and throws NullPointerException naming the first id
 * it does not find. The holder stores only final references; switch listeners and picker values
 * are handled by its users.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.picker.PassengersPickerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds direct references to the views of trip_plan_options.
 */
public final class TripPlanOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pickerContainer and passengersPicker are both searched for from the root, so passengersPicker
   * is found whether or not it sits inside pickerContainer.
   */
  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final PassengersPickerView passengersPicker;

  /**
   * The separator2 id is also used by view_trip_finish_summary. The lookup is limited to this
   * root, so each binding gets the view under its own root.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvSwitchesLabel;

  /**
   * switchDisabled and switchBabyStroller are separate toggles; any listeners on them must be
   * attached by the user of this binding.
   */
  @NonNull
  public final SwitchMaterial switchDisabled;

  @NonNull
  public final SwitchMaterial switchBabyStroller;

  public TripPlanOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pickerContainer, @NonNull PassengersPickerView passengersPicker, @NonNull View separator2, @NonNull TextView tvSwitchesLabel, @NonNull SwitchMaterial switchDisabled, @NonNull SwitchMaterial switchBabyStroller) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView directly, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_plan_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripPlanOptionsBinding bind(@NonNull View rootView) {
    int id;
    // When this runs from OnDemandSearchBarBinding.bind, rootView is the included tripPlanOptions
    // view, and the lookups below search only within it.
    missingId: {
      id = R.id.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.passengersPicker;
      PassengersPickerView passengersPicker = ViewBindings.findChildViewById(rootView, id);
      if (passengersPicker == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tvSwitchesLabel;
      TextView tvSwitchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchesLabel == null) {
        break missingId;
      }

      id = R.id.switchDisabled;
      SwitchMaterial switchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchDisabled == null) {
        break missingId;
      }

      id = R.id.switchBabyStroller;
      SwitchMaterial switchBabyStroller = ViewBindings.findChildViewById(rootView, id);
      if (switchBabyStroller == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, including
      // when it is reached through the include.
      return new TripPlanOptionsBinding((LinearLayout) rootView, pickerContainer, passengersPicker, separator2, tvSwitchesLabel, switchDisabled, switchBabyStroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
