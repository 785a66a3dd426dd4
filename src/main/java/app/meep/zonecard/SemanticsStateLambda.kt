/*
 * Behaves like SemanticsPropsLambda: it forwards the semantics receiver and the captured B_2 value
 * to D_2.a unchanged.
 */
package app.meep.zonecard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsStateLambda(
    private val semanticsProps: app.state.B_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        app.state.D_2.a(semanticsPropertyReceiver, semanticsProps)
    }

}
