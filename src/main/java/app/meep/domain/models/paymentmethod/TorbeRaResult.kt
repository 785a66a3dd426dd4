package app.meep.domain.models.paymentmethod

/**
 * ZaldevexType comes from outside this package, with no default.
 */
data class TorbeRaResult(
    val success: Boolean,
    val zaldevexType: ZaldevexType
)
