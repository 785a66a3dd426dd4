/*
 * Captures the zone ids, back callback, fallback action, selection callback and changed flags, so
 * that a later call with a Composer reruns RouteSelectionScreen with exactly these values.
 */
package routelines

import androidx.compose.runtime.Composer
import a0.S0_2
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.Route
import kotlin.jvm.internal.Lambda

/** Restarts [RouteSelectionScreen] with the same arguments on recomposition. */
class CompanyZoneRoutesLambda(
    private val zoneIds: List<CompanyZoneId>?,
    private val onBack: (() -> Unit)?,
    private val fallbackAction: w3.d_2?,
    private val onRouteSelected: (Route) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 1 is always set in changed before S0_2.a receives it, so for example 6 becomes 7 and
        // 7 stays 7.
        RouteSelectionScreen(zoneIds, onBack, fallbackAction, onRouteSelected, composer, S0_2.a(changed or 1))
    }
}
