/*
 * Callback that replaces the patterns held in the given mutable state with each new list.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Pattern

@Suppress("FunctionName")
class PatternListUpdater(private val patternsState: MutableState<List<Pattern>>) : (List<Pattern>) -> Unit {
    override fun invoke(patterns: List<Pattern>) {
        patternsState.value = patterns
    }
}
