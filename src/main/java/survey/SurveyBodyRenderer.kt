/*
 * Holds the arguments of one surveyBody call and, when invoked with a Composer, makes that same
 * call again with them, so the survey body can be composed again later from the captured inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package survey

import kotlin.jvm.functions.Function2
import kotlin.Unit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navgraph.ConfirmNavigationCallback

// Re-runs the survey body composition with the captured arguments.
class SurveyBodyRenderer (
    private val expanded: Boolean,
    private val onAnswer: SharingCommand,
    private val onNavigate: CarLegContent,
    private val state: ConfirmNavigationCallback,
    private val changedBits: Int): Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used: the flags come from the captured bits with the
        // lowest bit set, then pass through updateChangedFlags.
        val flags = updateChangedFlags((changedBits or 1))
        val ripple = onNavigate
        val get = state
        val allowed = onAnswer
        surveyBody(expanded, allowed, ripple, get, composer, flags)
    }
}
