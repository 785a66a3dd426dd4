/*
 * Collects each change of settled page as a flow and hands the index to ZoneSelectCollector,
 * suspending until cancelled.
 */
package prisadex

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.meep.domain.models.zone.Zone

internal suspend fun PrisaDexScrollEffect(
  pagerState: PagerState,
  zones: List<Zone>,
  onZoneSelected: (Zone) -> Unit
) {
  snapshotFlow(CurrentPageProvider(pagerState)).collect(
      ZoneSelectCollector(onZoneSelected, zones)
  )
}
