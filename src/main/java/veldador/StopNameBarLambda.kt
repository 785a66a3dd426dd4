/*
 * Holds fixed screen arguments for a later composable call; because every field is read-only, a
 * different stop or title needs a new instance.
 */
package veldador

import androidx.compose.runtime.Composable
import app.meep.domain.models.stop.Stop
import app.search.flow.TimetableUpFunctionReference

/**
 * Defers VeldaDorScreen; modifierHolder is passed as its onPatternChanged callback.
 */
class StopNameBarLambda(
    val stop: Stop,
    val title: String,
    val modifierHolder: TimetableUpFunctionReference
) {
    @Composable
    operator fun invoke() {
        VeldaDorScreen(
            stop = stop,
            title = title,
            onPatternChanged = modifierHolder
        )
    }
}
