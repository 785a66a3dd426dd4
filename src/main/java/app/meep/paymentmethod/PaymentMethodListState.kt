/*
 * Immutable UI state for the payment method list, with one busy flag derived from three progress
 * flags.
 */
package app.meep.paymentmethod

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

data class PaymentMethodListState(
    val isLoadingPaymentMethods: Boolean = true,
    val isDeletingPaymentMethod: Boolean = false,
    val isSettingDefaultPaymentMethod: Boolean = false,
    val cards: List<ZonePaymentMethodWithPaymentMethods> = emptyList(),
    val error: Error? = null,
    val isRmjTripValorated: Boolean = false,
) {
    /**
     * Computed when each instance is built, so every copy recomputes it; the default state is busy
     * because loading starts true.
     */
    val isBusy: Boolean = isLoadingPaymentMethods or
            isDeletingPaymentMethod or
            isSettingDefaultPaymentMethod
}
