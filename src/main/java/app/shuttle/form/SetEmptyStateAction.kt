/*
 * Click action that moves the search focus to the pick-up search bar.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState

class SetEmptyStateAction(
    private val state: MutableState<SearchFocus>
) : Function0<Unit> {
    public override operator fun invoke() {
        state.value = SearchFocus.SearchBarPickUp
    }
}
