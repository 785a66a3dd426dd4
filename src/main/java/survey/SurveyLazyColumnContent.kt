/*
 * Adds a single lazy-list item holding the whole comment form and passes every argument unchanged
 * to SurveyContentItem, so the form scrolls as one block in the host list.
 */
package survey

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun LazyListScope.SurveyLazyColumnContent(
    onCommentChanged: (String) -> Unit,
    showToggle: Boolean,
    onToggleChanged: (Boolean) -> Unit,
    commentState: MutableState<String>,
    toggleState: MutableState<Boolean>,
) {
    item {
        SurveyContentItem(
            onCommentChanged = onCommentChanged,
            showToggle = showToggle,
            onToggleChanged = onToggleChanged,
            commentState = commentState,
            toggleState = toggleState,
        )
    }
}
