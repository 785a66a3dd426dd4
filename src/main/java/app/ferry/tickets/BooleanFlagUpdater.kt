/*
 * Sets the terms-and-conditions flag in the BookInfoState held by formState, keeping every other
 * field as copied.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.ui.bookinfo.BookInfoState

internal class BooleanFlagUpdater(
    private val formState: MutableState<BookInfoState>
) : (Boolean) -> Unit {
    override fun invoke(isCheckTermsAndConditions: Boolean) {
        formState.value = formState.value.copy(isCheckTermsAndConditions = isCheckTermsAndConditions)
    }
}
