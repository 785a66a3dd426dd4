/*
 * Function2 wrapper that forwards the captured modifier and the nullable start and end times to
 * PickupTimes; a null time is passed on as it is.
 */
package app.meep.vtc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.OffsetDateTime

internal class TripTimeRangeCopyLambda(
    val modifier: Modifier,
    val startTime: OffsetDateTime?,
    val endTime: OffsetDateTime?,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        PickupTimes(
            modifier = modifier,
            startTime = startTime,
            endTime = endTime,
        )
    }
}
