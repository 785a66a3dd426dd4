/*
 * A search bar with an origin ("from") field, a destination ("to") field and a panel of trip
 * options: a passenger picker and two switches under a shared label. The state property hides or
 * shows the origin and option views as one group. The three show flags store whether each option
 * is wanted, so switching to SHOW_ALL can apply them again. updateSwitchesLabel keeps the label in
 * step with the switches' visibility. The binding is set in init before the first state
 * assignment, because every getter and the lazy list read it.
 */
package app.meep.customviews.onDemand.searchBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.meep.R
import app.meep.customviews.picker.PassengersPickerView
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.OnDemandSearchBarBinding
import databinding.TripPlanOptionsBinding
import viewutils.hide
import viewutils.show

class OnDemandSearchBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set in init before anything else reads it; the lazy list and every getter below go through
     * it.
     */
    val binding: OnDemandSearchBarBinding

    /**
     * The "to" field is not in this list, so it stays visible in both display modes.
     */
    private val fromAndOptionsViews: List<View> by lazy {
        listOf(
                binding.from,
                binding.separatorAddress,
                binding.tripPlanOptions.pickerContainer,
                binding.tripPlanOptions.tvSwitchesLabel,
                binding.tripPlanOptions.switchDisabled,
                binding.tripPlanOptions.separator2,
                binding.tripPlanOptions.switchBabyStroller
        )
    }

    private val tvSwitchesLabel: TextView
        get() = binding.tripPlanOptions.tvSwitchesLabel

    val passengersPicker: PassengersPickerView
        get() = binding.tripPlanOptions.passengersPicker

    val switchBabyStroller: SwitchMaterial
        get() = binding.tripPlanOptions.switchBabyStroller

    val switchDisabled: SwitchMaterial
        get() = binding.tripPlanOptions.switchDisabled

    val tripPlanOptions: TripPlanOptionsBinding
        get() = binding.tripPlanOptions

    /**
     * Convenient property to control the visibility of the [PassengersPickerView]
     * Just set to true or false
     *
     * @property showPassengersPicker
     */
    var showPassengersPicker: Boolean = true
        set(value) {
            // The label is not refreshed here, because it depends only on the two switches.
            field = value
            binding.tripPlanOptions.passengersPicker.isVisible = value
        }

    /**
     * Convenient property to control the visibility of the [binding.tripPlanOptions.switchDisabled]
     * Just set to true or false
     *
     * @property showDisabledPassengersSwitch
     */
    var showDisabledPassengersSwitch: Boolean = true
        set(value) {
            // The flag is stored so that a later switch to SHOW_ALL can reapply it after showing
            // the whole group.
            field = value
            binding.tripPlanOptions.switchDisabled.isVisible = value
            updateSwitchesLabel()
        }

    /**
     * Convenient property to control the visibility of the [binding.tripPlanOptions.switchBabyStroller]
     * Just set to true or false
     *
     * @property showBabyStrollerSwitch
     */
    var showBabyStrollerSwitch: Boolean = true
        set(value) {
            field = value
            binding.tripPlanOptions.switchBabyStroller.isVisible = value
            updateSwitchesLabel()
        }

    /**
     * Convenient property to control the visibility of the origin and options UI
     * Just set SHOW_ORIGIN_ONLY or SHOW_ALL and this view will change it for you.
     *
     * @property state
     */
    var state: DisplayMode = DisplayMode.SHOW_ORIGIN_ONLY
        set(value) {
            field = value
            // SHOW_ORIGIN_ONLY hides the whole group whatever the flags say.
            when (value) {
                DisplayMode.SHOW_ORIGIN_ONLY -> fromAndOptionsViews.forEach { it.hide() }
                DisplayMode.SHOW_ALL -> {
                    fromAndOptionsViews.forEach { it.show() }
                    // show() made both switches visible, so these lines hide them again where the
                    // flags are false. Example: if showBabyStrollerSwitch is false, the stroller
                    // switch is hidden and updateSwitchesLabel then hides the label.
                    binding.tripPlanOptions.switchDisabled.isVisible = showDisabledPassengersSwitch
                    binding.tripPlanOptions.switchBabyStroller.isVisible = showBabyStrollerSwitch
                    updateSwitchesLabel()
                }
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_on_demand_search_bar, this, false)
        addView(view)
        binding = OnDemandSearchBarBinding.bind(view)

        // In the layout editor preview every view is shown, while at runtime the bar starts with
        // the group hidden.
        state = if (isInEditMode) DisplayMode.SHOW_ALL else DisplayMode.SHOW_ORIGIN_ONLY
    }

    fun updateSwitchesLabel() {
        val switchDisabledVisible = switchDisabled.isVisible
        val switchBabyStrollerVisible = switchBabyStroller.isVisible
        // The label appears only when both switches are visible. If either one is hidden, the
        // label is hidden too.
        val labelVisible = switchDisabledVisible && switchBabyStrollerVisible
        tvSwitchesLabel.isVisible = labelVisible
    }

    fun setFromAddress(address: String) {
        binding.from.setAddress(address)
    }

    fun setToAddress(address: String) {
        binding.to.setAddress(address)
    }

    /**
     * The listener is attached to the whole origin view, not to its inner text.
     */
    fun setOnFromFieldClickListener(listener: View.OnClickListener) = binding.from.setOnClickListener(listener)

    fun setOnToFieldClickListener(listener: View.OnClickListener) = binding.to.setOnClickListener(listener)

    enum class DisplayMode { SHOW_ORIGIN_ONLY, SHOW_ALL }
}
