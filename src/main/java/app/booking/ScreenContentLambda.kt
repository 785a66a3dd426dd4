/*
 * Captures one FooterContent call's arguments so the composer can run it again with the same
 * inputs.
 */
package app.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Restarts FooterContent with the captured arguments and flags.
internal class ScreenContentLambda(val state: SheetModifierProvider, val modifier: Modifier, val params: Arrangement.Vertical, val style: Alignment.Horizontal, val icon: ComposableLambda, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, ignoredChanged: Int) {
		// Bit 0 is set on the captured flags so that FooterContent is forced to run again rather
		// than skip. The composer's own changed value is ignored.
		FooterContent(state, modifier, params, style, icon, composer, updateChangedFlags(changed or 1), defaults)
	}
}
