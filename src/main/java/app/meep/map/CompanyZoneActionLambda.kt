/*
 * Releases the leg status held for this company zone, then asks the screen to open QR scanning,
 * tagging the effect with the zone command source.
 */
package app.meep.map

import app.meep.domain.models.companyZone.CompanyZone
import kotlinx.coroutines.CoroutineScope
import navigation.ZoneCommandEmitter

class CompanyZoneActionLambda(
    private val viewModel: RealtimeScreenViewModel,
    private val zoneCommandSource: ZoneCommandEmitter.ZoneCommandSource,
    private val companyZone: CompanyZone
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val companyZoneId = companyZone.id
        viewModel.legStatusRepository.release(companyZoneId)
        viewModel.emitCommand(MapEffect.NavigateToScanQrEffect(zoneCommandSource))
    }
}
