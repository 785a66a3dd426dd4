/*
 * Function2 wrapper that passes its captured title, nullable leg and zone straight to
 * CancelConfirmDialog each time it is invoked.
 */
package app.meep.vtc

import androidx.compose.runtime.Composer
import navgraph.ReserveRouteUpRef
import navgraph.ToMapAction

internal class TripLegLambda(
    val title: String,
    val leg: ReserveRouteUpRef?,
    val zone: ToMapAction,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        CancelConfirmDialog(title, leg, zone)
    }
}
