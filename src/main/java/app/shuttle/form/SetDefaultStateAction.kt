/*
 * Click action that moves the search focus to the drop-off search bar.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState

class SetDefaultStateAction(
    private val state: MutableState<SearchFocus>
) : Function0<Unit> {
    public override operator fun invoke() {
        state.value = SearchFocus.SearchBarDropoff
    }
}
