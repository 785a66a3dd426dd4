/*
 * Renders the shuttle walkthrough sheet, which shows an illustration, instructions and one button
 * in a scrolling column. StopScreenContent logs the screen view and wraps both exits with
 * tracking. The sheet's first action sends the back-click event and then goes up, and the bottom
 * button sends the primary-click event and then opens the form. StopListScreen only lays out the
 * content and forwards the two callbacks.
 */
package app.shuttle.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.illustration.Illustrations
import app.theme.AppTheme
import app.tracking.events.ShuttleWalkthrough
import app.tracking.events.Tracker
import app.tracking.events.WalkthroughBackClick
import app.tracking.events.WalkthroughPrimaryClick
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.ui.StringText
import org.koin.compose.koinInject
import app.meep.format.RenderScreen

@Composable
fun StopScreenContent(onUpNavigation: () -> Unit, onNavigateToForm: () -> Unit) {
    // The tracker is resolved through Koin, so a Tracker binding must be registered for this
    // composable to work.
    val analytics: Tracker = koinInject()
    analytics.RenderScreen(ShuttleWalkthrough)
    // onDismiss feeds the sheet's first action and leads up, while onBack feeds the bottom button
    // and leads on to the form.
    StopListScreen(
        onDismiss = {
            analytics.trackEvent(WalkthroughBackClick)
            onUpNavigation()
        },
        onBack = {
            analytics.trackEvent(WalkthroughPrimaryClick)
            onNavigateToForm()
        },
    )
}

@Composable
private fun StopListScreen(onDismiss: () -> Unit, onBack: () -> Unit) = menuSheetContent(
    title = stringResource(id = R.string.where_to_stop),
    onFirstAction = onDismiss,
) {
    // verticalScroll lets the content scroll when it is taller than the sheet, and because the
    // background comes before padding it also fills the padded edge.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).background(AppTheme.colors.materialColors.background).padding(AppTheme.spacing.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null content description marks the illustration as decorative for accessibility
            // services.
            Image(
                painter = Illustrations.walkthrough.painter(),
                null,
                modifier = Modifier.height(200.dp).align(Alignment.CenterHorizontally),
            )
            FixedSpacer(AppTheme.spacing.ll)
            OverlineText(
                text = stringResource(R.string.shuttle_instructions),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textProminent,
            )
            FixedSpacer(AppTheme.spacing.s)
            StringText(
                text = stringResource(id = R.string.need_to_book),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
        // With top arrangement, the button directly follows the text column rather than being
        // pinned to the sheet's bottom.
        button(
            modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.s),
            text = stringResource(R.string.book_close_warning_back_button),
            onClick = onBack,
        )
    }
}
