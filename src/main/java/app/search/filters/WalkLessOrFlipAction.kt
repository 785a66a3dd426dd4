/*
 * Picks between selecting WALK_LESS through a result-type callback and flipping a card, based on
 * kind. The target's real type must match kind or the cast throws ClassCastException.
 */
package app.search.filters

import app.meep.domain.models.search.SearchResultType
import cardflip.CardFlipState
import cardflip.CardSide

/**
 * Kind 0 selects the walk-less result type on [target]; any other kind flips the card held in [target].
 */
class WalkLessOrFlipAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (SearchResultType) -> Unit)(SearchResultType.WALK_LESS)
            }
            else -> {
                val flipState = target as CardFlipState
                // A flip happens only while enabled. Example: side BACK with enabled true becomes
                // FRONT and FRONT is emitted on flow. With enabled false, nothing changes and
                // nothing is emitted. The side is set before the emit.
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
