/*
 * Shows a finished-trip summary: the view inflates its layout, binds each child by id into one
 * binding object, and refills those children whenever `data` is assigned. Rows whose value is null
 * (date, CO2, payment method) are hidden instead of filled. When the fare's price info passes
 * `ClaimsValidator`, the total label gets an asterisk built from its original layout text and a
 * styled discount note appears. The OK button's click is forwarded to a listener set from outside.
 */
package app.meep.customviews.trip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import validation.ClaimsValidator
import app.meep.R
import d7.DpConverter
import ja.PriceFormatter
import ja.PriceFormatter.PriceStyle
import p9.KeyboardUtils
import sa.ValueFormatter
import vc.TripFinishData
import databinding.TripFinishSummaryBinding
import colors.ViewColorUtils
import android.view.View

class TripFinishSummaryView(
    context: Context,
    attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: databinding.TripFinishSummaryBinding
    /**
     * This block must stay above the `totalAmountLabelText` property, because Kotlin runs
     * initializers in source order and that property reads `binding`.
     */
    init {
        // Inflating with this view as parent but without attaching gives the root its layout
        // params, and `addView` then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_trip_finish_summary, this, false)
        addView(view)

        // The root must be a ConstraintLayout or the cast throws. The ids are passed by position,
        // so their order has to follow the binding constructor's parameters.
        binding = databinding.TripFinishSummaryBinding(view as ConstraintLayout,
            view.requiredView(R.id.dateAndTime),
            view.requiredView(R.id.destination_address),
            view.requiredView(R.id.destination_icon),
            view.requiredView(R.id.discountLabel),
            view.requiredView(R.id.header_image),
            view.requiredView(R.id.ok_button),
            view.requiredView(R.id.origin_address),
            view.requiredView(R.id.origin_icon),
            view.requiredView(R.id.separator1),
            view.requiredView(R.id.separator2),
            view.requiredView(R.id.separator3),
            view.requiredView(R.id.title),
            view.requiredView(R.id.topIcon),
            view.requiredView(R.id.totalAmountLabel),
            view.requiredView(R.id.totalAmountValue),
            view.requiredView(R.id.trip_amount),
            view.requiredView(R.id.trip_amount_icon),
            view.requiredView(R.id.trip_co2),
            view.requiredView(R.id.trip_co2_icon),
            view.requiredView(R.id.trip_co2_value),
            view.requiredView(R.id.trip_distance),
            view.requiredView(R.id.trip_distance_icon),
            view.requiredView(R.id.trip_distance_value),
            view.requiredView(R.id.trip_duration),
            view.requiredView(R.id.trip_duration_icon),
            view.requiredView(R.id.trip_duration_value),
            view.requiredView(R.id.trip_payment_method),
            view.requiredView(R.id.trip_payment_method_card_icon),
            view.requiredView(R.id.trip_payment_method_icon),
            view.requiredView(R.id.trip_payment_method_value)
                          )

    }

    // Looks up a child of the inflated layout and fails with the view's resource name when it is missing
    private fun <T : View> View.requiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // The label text from the layout, used as the base whenever the asterisk is added
    private val totalAmountLabelText: CharSequence = binding.totalAmountLabel.text

    /**
     * Each click is passed on to the listener along with the clicked view.
     */
    fun setOnOkButtonClickListener(listener: ((View) -> Unit)) {
        binding.okButton.setOnClickListener { listener(it) }
    }

    /**
     * Assigning null stores null but returns before touching any child, so the views keep whatever
     * the previous data put there.
     */
    var data: TripFinishData? = null
        set(value) {
            field = value
            val data = value ?: return
            val binding = binding
            // If the date is null, the date view is hidden rather than cleared.
            data.date?.let {
                binding.dateAndTime.setDate(it)
            } ?: ViewColorUtils.hide(binding.dateAndTime)

            binding.originAddress.text = data.origin
            binding.destinationAddress.text = data.destination
            binding.tripDurationValue.text = ValueFormatter.formatDuration(data.duration)
            binding.tripDistanceValue.text = ValueFormatter.formatDistance(data.distance)

            // A null CO2 hides the whole `tripCo2` view, not only its value text.
            data.co2?.let {
                binding.tripCo2Value.text = PriceFormatter.format(it)
            } ?: ViewColorUtils.hide(binding.tripCo2)

            // The card icon and payment text are set only when a payment method exists; otherwise
            // the `tripPaymentMethod` view is hidden.
            data.paymentMethod?.let {
                DpConverter.loadImage(binding.tripPaymentMethodCardIcon, data.cardIcon, null)
                binding.tripPaymentMethodValue.text = data.paymentMethod
            } ?: ViewColorUtils.hide(binding.tripPaymentMethod)

            // The label is formatted from the saved layout text each time, so assigning data again
            // doesn't stack a second asterisk.
            if (ClaimsValidator.isValid(data.fareUi?.farePriceInfo)) {
                binding.totalAmountLabel.text = KeyboardUtils.getString(binding, R.string.text_plus_asterisk).format(totalAmountLabelText)
                binding.discountLabel.visibility = if (ClaimsValidator.isValid(data.fareUi?.farePriceInfo)) View.VISIBLE else View.GONE
                // The discount note takes the price info as its format argument and is styled as a
                // discount.
                PriceFormatter.setStyledText(binding.discountLabel, KeyboardUtils.getString(binding, R.string.asterisk_plus_text).format(data.fareUi?.farePriceInfo), PriceStyle.DISCOUNT)
            }
            // A null fare or a null fare object leaves the total text empty, because TextView
            // shows null as empty text.
            binding.totalAmountValue.text = data.fareUi?.fare
            binding.title.text = data.title
            // A null icon clears the top image.
            binding.topIcon.setImageDrawable(data.icon)
        }
}
