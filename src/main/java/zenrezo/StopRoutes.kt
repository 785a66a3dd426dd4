package zenrezo

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.StopRoutesBasic

/** The route chips of a stop in its row (written from its caller, StopAlertsSection): [RouteChipsContent]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.StopRoutes(basic: StopRoutesBasic, stop: Stop) = RouteChipsContent(basic, stop)

/** Whether the stop is out of service (the rows call it as a function). */
internal fun StopRealtimeInfo.isDisabled(): Boolean = isDisabled
