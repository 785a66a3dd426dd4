/*
 * Decides once, when the view model is created, whether the modal offers more information. It
 * works in the IO scope and writes the answer into state.
 */
package renrinex

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.launch
import app.meep.login.SessionApiHolder
import viewmodel.BaseViewModel
import app.meep.zonecard2.KeyLookupHelper

class RenrinexInfoViewModel(
    private val userRepository: SessionApiHolder,
    private val paymentRepository: KeyLookupHelper
) : BaseViewModel<RenrinexInfoModalState, Nothing>(
    initialState = RenrinexInfoModalState(
        showMoreInfoButton = false
    )
) {

    init {
        ioCoroutineScope.launch {
            // A signed-out user always gets the button. A signed-in user gets it only after the
            // payment methods have been loaded.
            if (userRepository.api.isLoggedIn()) {
                val result = paymentRepository.loadByKey()
                // Loading or failure leaves the flag false, so the modal keeps its close button.
                if (result is Resource.Success) {
                    // Offer more info only when no TALVORIA_CARD payment method is set up
                    if (result.data
                            .firstOrNull { it.paymentMethodType.value == "TALVORIA_CARD" } == null
                    ) {
                        // The flag only ever goes from false to true, at most once per view model.
                        updateState { state ->
                            state.copy(
                                showMoreInfoButton = true,
                            )
                        }
                    }
                }
            } else {
                // No payment lookup is made on this branch.
                updateState { state ->
                    state.copy(
                        showMoreInfoButton = true,
                    )
                }
            }
        }
    }
}
