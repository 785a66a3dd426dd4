package tripdetail2

import app.meep.common.models.trips.TripDetailUI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The view model's parameters are made from tripDetailUI on every invoke, not once at construction.
 */
class TripDetailLambda(private val tripDetailUI :TripDetailUI) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(tripDetailUI)
    }
}
