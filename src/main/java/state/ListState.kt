package state

import androidx.annotation.StringRes

/**
 * Written from its caller (app.lottery.ui.ErrorMessageResolver): a list's message, a string resource or, without one, a
 * plain text.
 */
data class ListState(
    @StringRes val messageRes: Int? = null,
    val text: String? = null,
)
