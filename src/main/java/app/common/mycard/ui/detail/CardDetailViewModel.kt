/*
 * Holds two LiveData results for a card detail screen: whether deleting a card succeeded, and
 * which stored payment method matches a given token. deleteCard forwards the delete use case's
 * states into _delete through collectTo on viewModelScope. getPaymentMethod observes the
 * repository's list and maps every emission before collecting it into _paymentMethod.
 */
package app.common.mycard.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.exception.GetPaymentMethodException
import app.meep.domain.models.paymentmethod.PaymentMethod
import flows.collectTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import usecases.DeletePaymentMethodUseCase
import usecases.GetPaymentMethodUseCase

class CardDetailViewModel(
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase
) : ViewModel() {

    private val _delete = MutableLiveData<Resource<Error, Unit>>()
    val delete: LiveData<Resource<Error, Unit>> = _delete

    private val _paymentMethod = MutableLiveData<Resource<GetPaymentMethodException, PaymentMethod>>()
    val paymentMethod: LiveData<Resource<GetPaymentMethodException, PaymentMethod>>
        get() = _paymentMethod

    fun deleteCard(token: String) = deletePaymentMethodUseCase
        .execute(token).collectTo(_delete, viewModelScope)

    /**
     * Keeps the running lookup so the next getPaymentMethod call can cancel it.
     */
    private var paymentMethodJob: Job? = null

    /**
     * Each call starts a new collection on viewModelScope; repeated calls cancel the earlier one
     * before posting to the same LiveData.
     */
    fun getPaymentMethod(token: String) {
        paymentMethodJob?.cancel()
        paymentMethodJob = viewModelScope.launch {
        getPaymentMethodUseCase.repository.observeOn(getPaymentMethodUseCase.scheduler.io()).map {
            // Loading passes through unchanged, and any upstream failure is replaced by Unknown.
            // On success the list is searched for an exact token match. For example, with tokens
            // "a" and "b" and a request for "c", the result is Failure(NotFound).
            when (it) {
                is Resource.Loading -> it
                is Resource.Failure ->
                    Resource.Failure(GetPaymentMethodException.Unknown)

                is Resource.Success ->
                    it.data.find { paymentMethod -> paymentMethod.token == token }?.let { paymentMethod ->
                        Resource.Success(paymentMethod)
                    } ?: Resource.Failure(GetPaymentMethodException.NotFound)

            }
        }.collectTo(_paymentMethod, this)
        }
    }
}
