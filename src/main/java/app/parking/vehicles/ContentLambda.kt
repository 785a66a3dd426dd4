/*
 * Captures the form state, the CompanyZone list, the submit handler, an enabled flag and a dismiss
 * callback, so that invoking it as a composable renders VehicleDetailsContent with those values.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZone

class ContentLambda(val owner: UserVehicleScreenState, val elvaNix: List<CompanyZone>, val onSubmit: VehicleClickHandler, val enabled: Boolean, val onDismiss: () -> Unit) :
    @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        VehicleDetailsContent(
            this.owner,
            this.elvaNix,
            this.onSubmit,
            this.enabled,
            this.onDismiss,
        )
    }
}
