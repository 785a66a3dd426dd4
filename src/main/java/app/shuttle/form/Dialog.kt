/*
 * Shows a two-button confirmation dialog whose buttons each send a tracking event and then
 * navigate: the first to the main map, the second to the main screen. The body text highlights the
 * rules phrase inside its sentence and tags the same span with a URL annotation.
 */
package app.shuttle.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.dialog4.TwoButtonDialog
import app.meep.R
import app.theme.AppTheme
import app.tracking.events.CompletedPrimaryClickEvent
import app.tracking.events.CompletedSecondaryClick
import app.tracking.events.ShuttleCompleted
import app.meep.format.rememberTracker

@Composable
fun ConfirmDialog(navigateToMainMap: () -> Unit, navigateToMain: () -> Unit) {
    // The tracker is remembered under ShuttleCompleted, and each click sends its event before
    // calling the navigation it goes with.
    val analytics = rememberTracker(ShuttleCompleted)
    ConfirmDialogContent(onConfirm = {
        analytics.trackEvent(CompletedPrimaryClickEvent)
        navigateToMainMap()
    }, onCancel = {
        analytics.trackEvent(CompletedSecondaryClick)
        navigateToMain()
    })
}

@Composable
private fun ConfirmDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit) = TwoButtonDialog(
    title = stringResource(R.string.book_ride_dialog_title),
    // Highlight the rules text and tag it with its URL
    text = buildAnnotatedString {
        val rulesText = stringResource(R.string.book_ride_dialog_need_to_book)
        append(rulesText)
        // Extract the link text to highlight it
        val linkText = stringResource(R.string.book_ride_dialog_rules)
        // indexOf finds the first occurrence of the rules phrase, and both the style and the
        // annotation span startIndex until startIndex + linkText.length, so they mark exactly the
        // same characters.
        val startIndex = rulesText.indexOf(linkText)
        addStyle(
            style = SpanStyle(
                color = AppTheme.colors.materialColors.primary,
            ),
            start = startIndex,
            end = startIndex + linkText.length,
        )
        // A consumer that reads annotations tagged "url" in this range gets the book_ride_url
        // string.
        addStringAnnotation(
            tag = "url",
            annotation = stringResource(R.string.book_ride_url),
            start = startIndex,
            end = startIndex + linkText.length,
        )
    },
    onFirstButtonClicked = onConfirm,
    firstButtonText = stringResource(R.string.book_ride_dialog_confirm),
    secondButtonText = stringResource(R.string.book_ride_dialog_cancel),
    iconResId = R.drawable.ic_book_ride_dialog,
    onSecondButtonClicked = onCancel,
)
