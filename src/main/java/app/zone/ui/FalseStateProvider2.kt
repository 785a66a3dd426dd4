package app.zone.ui

import runtime.MutableState2
import runtime.StateFactory

/**
 * Provides a fresh state holding false; each call gives a separate holder.
 */
object FalseStateProvider2 : () -> MutableState2<Boolean> {
    override fun invoke(): MutableState2<Boolean> {
        return StateFactory.mutableStateOf(false)
    }
}
