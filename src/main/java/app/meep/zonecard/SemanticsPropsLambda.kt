/*
 * Semantics block that passes each receiver, together with the captured B_2 value, to D_2.a and
 * adds nothing of its own.
 */
package app.meep.zonecard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsPropsLambda(
    private val semanticsProps: app.state.B_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver0: SemanticsPropertyReceiver) {
        app.state.D_2.a(receiver0, semanticsProps)
    }
}
