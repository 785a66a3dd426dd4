/*
 * When invoked, moves the card between FRONT and BACK, but only if the model's isFlippable is
 * true, writing the new side to the model and then passing it to sideFlow.g.
 */
package app.ui.components

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CardFlipAction(
    private val state: CardModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override
    operator fun invoke() {
        val side = state.side
        val front = CardSide.FRONT
        val sideFlow = state.sideFlow
        // Any side other than FRONT flips to FRONT, so BACK goes to FRONT and FRONT goes to BACK.
        if (side == front) {
            val back = CardSide.BACK
            if (state.isFlippable) {
                state.side = back
                sideFlow.g(back)
            }
        } else if (state.isFlippable) {
            state.side = front
            sideFlow.g(front)
        }
    }


}
