/*
 * Submission outcomes: Finish with the added type, and Failure with an error not shown in the
 * form.
 */
package torbera

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.ZaldevexType

sealed class TorbeRaEvent {

    data class Finish(val type: ZaldevexType) : TorbeRaEvent()
    data class Failure(val error: Error) : TorbeRaEvent()
}
