package zenrezo

import app.meep.domain.models.parking.UserVehicle
import app.meep.domain.models.stop.Stop

// Kind 0 reports the stop to an optional callback; any other kind reports the vehicle
class ClickDispatcher(val kind: Int, val value: Any?, val onClick: Function1<*, Unit>?) : () -> Unit {
    /**
     * Casts rest on kind: kind 0 needs a Stop and a nullable Stop callback, other kinds a non-null
     * UserVehicle callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
        when (kind) {
            // A null callback makes this click do nothing.
            0 -> (onClick as ((Stop) -> Unit)?)?.invoke(value as Stop)
            else -> (onClick as (UserVehicle) -> Unit).invoke(value as UserVehicle)
        }
    }
}
