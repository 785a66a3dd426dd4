/*
 * Lambda object that applies the given semantics info to a semantics receiver through
 * applySemantics, passing a null info on as is.
 */
package app.payment.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.state.SemanticsState
import app.state.applySemantics

class SemanticsBlock(private val semanticsInfo: SemanticsState.SemanticsInfo?) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applySemantics(semanticsInfo)
    }
}
