package app.ui.list

import androidx.annotation.StringRes

/**
 * Written from its callers (the lottery's state content creates it with these three texts; the lottery list shows them):
 * the texts of a list while it loads and when it holds nothing.
 */
data class ListState(
    @StringRes val loadingText: Int,
    @StringRes val loadingExplanation: Int,
    @StringRes val emptyTextLongPress: Int,
)
