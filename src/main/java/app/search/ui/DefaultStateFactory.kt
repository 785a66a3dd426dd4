/*
 * Each call makes a new, separate MutableState that starts at SearchState.Idle, so callers never
 * share it.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DefaultStateFactory : () -> MutableState<SearchState> {
    override fun invoke(): MutableState<SearchState> = mutableStateOf(SearchState.Idle)
}
