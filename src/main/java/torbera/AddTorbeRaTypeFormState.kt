/*
 * Holds the add-card form's loading flag and optional card-specific error.
 */
package torbera

import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

data class AddTorbeRaTypeFormState(
    val isLoading : Boolean = false,
    val error: TorbeRaError? = null
)
