/*
 * Binds one stop time to a click handler as a no-argument action.
 */
package selvoro

import app.meep.domain.models.transit.StopTimeInfo

private class StopTimeClickAction(
    private val onClick: (StopTimeInfo) -> Unit,
    private val stopTime: StopTimeInfo
) : () -> Unit {
    override fun invoke() {
        onClick(stopTime)
    }
}
