/*
 * Restartable lambda that calls MiddleContent again with the stored state, modifier, arrangement,
 * alignment and contentColor on the given Composer.
 */
package app.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class MiddleContentRecomposer(private val state: ForgotPasswordScreen, private val modifier: Modifier, private val verticalArrangement: Arrangement.Vertical, private val horizontalAlignment: Alignment.Horizontal, private val contentColor: ComposableLambda, private val flags: Int, private val extraFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit before updateChangedFlags, so flags 6 becomes 7; extraFlags pass
        // through as stored and the Int argument is not used.
        val f = flags or 1
        val xx = updateChangedFlags(f)
        MiddleContent(state, modifier, verticalArrangement, horizontalAlignment, contentColor, p1, xx, extraFlags)
    }
}
