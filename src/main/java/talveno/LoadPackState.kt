/*
 * Holds the purchase screen's loading flag and its product, which is null until loaded.
 */
package talveno

import app.meep.domain.models.paymentmethod.ZoneCardProduct

data class LoadPackState(
    val isLoading: Boolean,
    val pack: ZoneCardProduct?
)
