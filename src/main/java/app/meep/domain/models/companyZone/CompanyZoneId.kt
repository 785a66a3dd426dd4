package app.meep.domain.models.companyZone

import java.io.Serializable
import kotlin.jvm.JvmInline

/**
 * Feature flags below compare the raw id against fixed constants, so a changed backend id silently
 * disables them.
 */
@JvmInline
value class CompanyZoneId(val value: String) : Serializable {
    /**
     * Caution: this is based on strings.
     */
    val canUseTapAndGo: Boolean
        get() = value in listOf(SEVILLA_SUBWAY)

    /**
     * Caution: this is based on strings.
     */
    val hasRenrinexOffer: Boolean
        get() = value in listOf(
            SEVILLA_SCOOTER_VOI,
            SEVILLA_SCOOTER_VOI_DEV,
            SEVILLA_SUBWAY,
        )

    /**
     * Caution: this is based on strings.
     */
    val isFerry: Boolean
        get() = value == ZALDEVEX_FERRY

    /**
     * Only exact matches count; "01315" does not equal SEVILLA_SUBWAY.
     */
    companion object {
        const val SEVILLA_SUBWAY = "1315"
        const val SEVILLA_SCOOTER_VOI = "4366"
        const val SEVILLA_SCOOTER_VOI_DEV = "4507"
        const val ZALDEVEX_FERRY = "4687"
    }
}
