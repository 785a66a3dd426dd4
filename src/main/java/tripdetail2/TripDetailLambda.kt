package tripdetail2

import app.meep.common.models.trips.TripDetailUI
import org.koin.core.parameter.parametersOf

/**
 * The key is computed from tripDetailUI on every invoke, not once at construction.
 */
class TripDetailLambda(private val tripDetailUI :TripDetailUI) : () -> String {
    override fun invoke(): String {
        return parametersOf(tripDetailUI)
    }
}
