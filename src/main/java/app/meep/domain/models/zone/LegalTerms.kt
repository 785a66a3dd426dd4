package app.meep.domain.models.zone

/**
 * Defines the legal terms of the app for this zone
 *
 * @property enabled, boolean to indicate if the legal terms are enabled for the zone
 * @property url, of the legal terms text, if any
 */
data class LegalTerms(
    val enabled: Boolean,
    val url: String?
)
