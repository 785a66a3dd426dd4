/*
 * Renders the comment step of the survey: a centered title and label, then a question, a
 * length-limited text field with a live character count, and, when showToggle is set, a switch.
 * The text field and the switch each write their new value into caller-owned MutableState before
 * forwarding it to the matching callback. The count and the switch position follow that state, and
 * the caller is told of every change.
 */
package survey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.theme.AppTheme
import app.ui.layout.FixedSpacer
import app.ui.LabelText
import app.ui.HeadlineText
import app.ui.StringText
import app.ui.CaptionText
import app.ui.toggle.Switch
import app.confirmcode.DecoratedTextField

@Composable
fun LazyItemScope.SurveyContentItem(
    onCommentChanged: (String) -> Unit,
    showToggle: Boolean,
    onToggleChanged: (Boolean) -> Unit,
    commentState: MutableState<String>,
    toggleState: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FixedSpacer(height = AppTheme.spacing.large)
            HeadlineText(text = stringResource(R.string.survey_best_experience_title))
            FixedSpacer(height = AppTheme.spacing.large)
            LabelText(text = stringResource(R.string.survey_comment_label))
        }
        // Only this lower block is padded. The heading block above spans the full width.
        Column(modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.large)) {
            FixedSpacer(height = AppTheme.spacing.small)
            StringText(
                text = stringResource(R.string.survey_best_experience_question),
                color = AppTheme.colors.secondaryText,
            )
            FixedSpacer(height = AppTheme.spacing.extraLarge)
            // maxLength 1000 matches the divisor shown in the caption below, so changing one means
            // changing the other.
            DecoratedTextField(
                value = commentState.value,
                onValueChange = { value ->
                    commentState.value = value
                    onCommentChanged(value)
                },
                modifier = Modifier.fillMaxWidth().height(160.dp),
                maxLength = 1000L,
                label = stringResource(R.string.survey_comment_hint),
            )
            FixedSpacer(height = AppTheme.spacing.extraLarge)
            // Counts the UTF-16 characters of the stored comment. For example, a 42-character
            // comment shows "42 / 1000".
            CaptionText(
                text = "${commentState.value.length} / 1000",
                modifier = Modifier.fillMaxWidth(),
            )
            // When false, the switch and its spacer are left out, and toggleState is neither read
            // nor changed here.
            if (showToggle) {
                FixedSpacer(height = AppTheme.spacing.medium)
                Switch(
                    onCheckedChange = { checked ->
                        toggleState.value = checked
                        onToggleChanged(checked)
                    },
                    checked = toggleState.value,
                    content = { LabelText(text = stringResource(R.string.survey_anonymous_toggle)) },
                )
            }
        }
    }
}
