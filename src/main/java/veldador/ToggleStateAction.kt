/*
 * Callable built from a PatternSelection state and an onRetry reference. Each call either resets
 * that state or runs onRetry, never both.
 */
package veldador

import androidx.compose.runtime.MutableState
import app.search.flow.TimetableUpFunctionReference

class ToggleStateAction : (() -> Unit) {
    private val onRetry: TimetableUpFunctionReference
    private val stateHolder: MutableState<PatternSelection>

    constructor(
        onRetry: TimetableUpFunctionReference,
        stateHolder: MutableState<PatternSelection>
    ) {
        this.onRetry = onRetry
        this.stateHolder = stateHolder
    }

    // Closes an open pattern selection first; only without one does it run onRetry.
    override operator fun invoke() {
        // The check uses equals, so any selection other than None, such as a PatternSelector,
        // counts as open.
        if (stateHolder.value != PatternSelection.None) {
            stateHolder.value = PatternSelection.None
        } else {
            onRetry.invoke()
        }
    }
}
