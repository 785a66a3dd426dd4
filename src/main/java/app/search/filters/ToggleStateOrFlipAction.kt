/*
 * The target's real type must match kind: a MutableState<Boolean> for 0 and a CardFlipState
 * otherwise. Any other pairing throws ClassCastException on the cast.
 */
package app.search.filters

import androidx.compose.runtime.MutableState
import cardflip.CardFlipState
import cardflip.CardSide

/**
 * Kind 0 toggles the boolean state in [target]; any other kind flips the card held in [target].
 */
class ToggleStateOrFlipAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = !state.value
            }
            else -> {
                val flipState = target as CardFlipState
                // A flip happens only while enabled. Example: side FRONT with enabled true becomes
                // BACK and BACK is emitted on flow. With enabled false, the click leaves side
                // unchanged and emits nothing. The side is set before the emit.
                if (flipState.side == CardSide.FRONT) {
                    if (flipState.enabled) {
                        flipState.side = CardSide.BACK
                        flipState.flow.tryEmit(CardSide.BACK)
                    }
                } else {
                    if (flipState.enabled) {
                        flipState.side = CardSide.FRONT
                        flipState.flow.tryEmit(CardSide.FRONT)
                    }
                }
            }
        }
    }

}
