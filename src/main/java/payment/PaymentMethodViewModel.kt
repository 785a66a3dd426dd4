/*
 * Fetches the default payment method for a list of company zones through findDefault and turns the
 * result into a PaymentMethodState, often followed by a PaymentMethodCommand for the screen.
 * Fetches run on ioCoroutineScope and are tracked in loadJob so a newer one cancels the older, and
 * each toggles the observable loading flag. When showLoading is false, nothing is fetched and
 * payment is marked as not needed.
 */
package payment

import androidx.compose.runtime.mutableStateOf
import viewmodel.BaseViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.isInvalid
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class PaymentMethodViewModel(private val paymentMethodRepository: FindDefaultUserPaymentMethodUseCase) :
    BaseViewModel<PaymentMethodState, PaymentMethodCommand>(PaymentMethodState.RequiredWithoutMethodFoundState) {
    /**
     * Holds the fetch most recently started with showLoading true, so that it can be cancelled
     * before a newer fetch is launched.
     */
    private var loadJob: Job? = null

    // Observable loading flag, true while the default payment method is being fetched
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /** The loading flag under the name the payment method selector (payment.PaymentMethodContent) reads. */
    val isLoading: MutableState<Boolean> get() = loading

    /** [loadPaymentMethod] for callers without zones (none: any zone's default method). */
    @JvmName("loadPaymentMethodOfAnyZone")
    fun loadPaymentMethod(zones: List<CompanyZoneId>?, showLoading: Boolean, invalidPaymentMethodTypes: List<KClass<out PaymentMethodType>>) =
        loadPaymentMethod(zones.orEmpty(), showLoading, invalidPaymentMethodTypes)

    fun loadPaymentMethod(
        zones: List<CompanyZoneId>,
        showLoading: Boolean,
        invalidPaymentMethodTypes: List<KClass<out PaymentMethodType>>
    ) {
        if (showLoading) {
            loading.value = true
            val job = this.loadJob
            if (job != null) {
                job.cancel()
            }
            this.loadJob = ioCoroutineScope.launch {
                val res = paymentMethodRepository.findDefault(zones)
                if (res is Resource.Success) {
                    // A Success result is cast to PaymentMethod, and loading is cleared before any
                    // state is emitted.
                    val resourceSuccessValue = res.data as PaymentMethod
                    loading.value = false
                    // An expired method emits RequiredWithoutValidMethodFoundState without any
                    // command, so no token reaches the screen.
                    if (!resourceSuccessValue.isExpired()) {
                        if (!resourceSuccessValue.paymentMethodType.isInvalid(
                                invalidPaymentMethodTypes
                            )
                        ) {
                            // The image falls back to an empty string when the method has no
                            // imageUrl, while the name may stay null.
                            emitState(
                                PaymentMethodState.RequiredState(
                                    resourceSuccessValue.imageUrl ?: "",
                                    resourceSuccessValue.name
                                )
                            )
                            emitCommand(
                                PaymentMethodCommand.ValidCommand(
                                    resourceSuccessValue.token
                                )
                            )
                        } else {
                            // A type listed in invalidPaymentMethodTypes shows the same state as
                            // expiry but still sends a ValidCommand whose token is built from an
                            // empty string.
                            emitState(PaymentMethodState.RequiredWithoutValidMethodFoundState)
                            emitCommand(
                                PaymentMethodCommand.ValidCommand(
                                    PaymentMethodToken("")
                                )
                            )
                        }
                    } else {
                        emitState(PaymentMethodState.RequiredWithoutValidMethodFoundState)
                    }
                } else if (res is Resource.Failure) {
                    val error = res.error
                    loading.value = false
                    // NotFound changes only the state, Unauthorized also sends NotLoggedCommand,
                    // and any other error sends ErrorCommand and keeps the current state.
                    if (error is Error.NotFound) {
                        emitState(PaymentMethodState.RequiredWithoutMethodFoundState)
                    } else if (error is Error.Unauthorized) {
                        emitState(PaymentMethodState.RequiredWithoutLoginState)
                        emitCommand(PaymentMethodCommand.NotLoggedCommand)
                    } else {
                        emitCommand(PaymentMethodCommand.ErrorCommand)
                    }
                }
            }
        } else {
            // No fetch is made here; the NotNeeded state and command are emitted from
            // viewModelScope.
            viewModelScope.launch {
                emitState(PaymentMethodState.NotNeededState)
                emitCommand(PaymentMethodCommand.NotNeededCommand)
            }
        }
    }
}
