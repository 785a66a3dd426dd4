/*
 * Sealed set of states for the sharing action button, each reporting whether the button is
 * enabled.
 */
package reserve.checkout

import app.meep.domain.models.companyZone.CompanyZone

sealed interface ButtonState {
    val isEnabled: Boolean

    /**
     * Unknown reports disabled. OpenApp is enabled and keeps the company zone it opens.
     */
    data object Unknown : ButtonState {
        override val isEnabled: Boolean
            get() = false
    }

    data class OpenApp(val companyZone: CompanyZone) : ButtonState {
        override val isEnabled: Boolean
            get() = true
    }
}
