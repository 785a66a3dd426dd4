/*
 * Shows one payment-method row whose label, text color, icon, visibility and edit button all come
 * from a single State value. Assigning state re-renders each of those parts inside the setter, so
 * callers change the row only by assigning a new State.
 */
package app.meep.paymentMethods.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.meep.R
import colors.disabledColor
import colors.enabledColor
import databinding.ViewPaymentMethodBinding
import images.loadImage

class PaymentMethodView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial value does not run the setter, so the inflated layout keeps its XML defaults
     * until the first assignment.
     */
    var state: State = State.NotNeeded(visible = true)
        set(value) {
            field = value
            val isRequired = value is State.Required
            binding.text.text = when (value) {
                is State.Required -> context.getString(R.string.payment_with) + " " + value.paymentMethod.paymentMethodName
                is State.CantPay -> context.getString(R.string.cant_pay_with)
                is State.NoValidPayment -> context.getString(R.string.no_valid_payment)
                is State.NotNeeded -> context.getString(R.string.no_payment_needed)
            }
            // CantPay and NoValidPayment get the disabled color. Required and NotNeeded get the
            // enabled one.
            binding.text.setTextColor(if (value is State.CantPay || value is State.NoValidPayment) disabledColor(binding) else enabledColor(binding))
            val image = if (value is State.Required) value.paymentMethod.paymentMethodImage else null

            // Only NotNeeded with visible false hides the whole row. NotNeeded(visible = true)
            // still shows the no-payment-needed text.
            binding.root.visibility = if (value is State.NotNeeded && !value.visible) View.GONE else View.VISIBLE

            loadImage(binding.image, image, defaultImage = R.drawable.ic_credit_card)
            // The edit button shows for every state except NotNeeded.
            binding.bEdit.visibility = if (isRequired || value is State.NoValidPayment || value is State.CantPay) View.VISIBLE else View.GONE
        }

    sealed class State {
        data class Required(val paymentMethod: PaymentMethodUi) : State()
        object CantPay : State()
        object NoValidPayment : State()
        data class NotNeeded(val visible: Boolean) : State()
    }

    data class PaymentMethodUi(
        val paymentMethodImage: String,
        val paymentMethodName: String?,
    )

}
