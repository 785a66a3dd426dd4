package cardflip

import kotlinx.coroutines.flow.MutableSharedFlow

/** The face of a flip card that is up. */
enum class CardSide { FRONT, BACK }

/**
 * A flip card's state (written from its callers, app/search/filters' flip actions): the side up, whether it may flip,
 * and the sides it turned to, in order.
 */
class CardFlipState(var side: CardSide = CardSide.FRONT, val enabled: Boolean = true) {
    val flow = MutableSharedFlow<CardSide>(extraBufferCapacity = 1)
}
