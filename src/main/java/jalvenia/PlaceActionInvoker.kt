/*
 * A single no-argument action that wraps one of two callback shapes, chosen by which constructor
 * runs; on invoke it casts the stored callback and argument back to their types and calls it.
 */
package jalvenia

import app.meep.domain.models.reserve.ReserveLeg
import app.favourites.model.JalveNiaUI

internal class PlaceActionInvoker : () -> Unit {
    // 0 hands a favourite place to its callback, 1 hands a reserve leg to its callback
    private val kind: Int
    private val action: Any
    private val argument: Any

    constructor(callback: (ReserveLeg) -> Unit, leg: ReserveLeg) {
        kind = 1
        action = callback
        argument = leg
    }

    constructor(onSelect: (JalveNiaUI) -> Unit, place: JalveNiaUI) {
        kind = 0
        action = onSelect
        argument = place
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 takes the reserve-leg branch.
        when (kind) {
            0 -> (action as (JalveNiaUI) -> Unit)(argument as JalveNiaUI)
            else -> (action as (ReserveLeg) -> Unit)(argument as ReserveLeg)
        }
    }
}
