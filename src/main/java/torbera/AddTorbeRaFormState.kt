/*
 * Form state holding a loading flag and an optional card error, both empty by default.
 */
package torbera

import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

data class AddTorbeRaFormState(
    val isLoading: Boolean = false,
    val error: TorbeRaError? = null
)
