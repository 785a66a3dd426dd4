package meltevia

import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.StopTimeInfo

/**
 * Lambda that forwards a clicked stop time as route detail arguments.
 */
internal class StopTimeClickHandler(
    val onStopSelected: Function1<RouteDetailArgs, Unit>
) : Function1<StopTimeInfo, Unit> {
    override fun invoke(stopTimeInfo: StopTimeInfo) {
        // Route id and pattern id are taken from the clicked stop time, and the full info is
        // passed along with them.
        onStopSelected(
            RouteDetailArgs(
                stopTimeInfo.route.id,
                stopTimeInfo.patternId,
                stopTimeInfo
            )
        )
    }
}
