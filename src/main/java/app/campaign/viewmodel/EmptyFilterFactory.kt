package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a mutable state that starts in the idle zone selection state.
 */
class EmptyFilterFactory : () -> MutableState<ZoneSelectionState> {
    /**
     * A new state is returned on each call, so callers never share one instance.
     */
    override fun invoke(): MutableState<ZoneSelectionState> =
        mutableStateOf<ZoneSelectionState>(ZoneSelectionState.IdleState())

    /**
     * INSTANCE can be shared because the factory holds no state.
     */
    companion object {
        /**
         * Singleton instance of the EmptyFilterFactory.
         */
        val INSTANCE : EmptyFilterFactory = EmptyFilterFactory()
    }
}
