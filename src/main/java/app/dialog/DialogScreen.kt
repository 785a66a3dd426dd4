/*
 * Builds a Compose sheet that shows a label, an HTML legal paragraph and a contact button.
 * menuSheetContent supplies the title and the back action, and the trailing lambda lays out the
 * padded column inside it. onBack goes to the sheet's first action, and onFinish runs when the
 * button is tapped.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.dialog4.menuSheetContent
import app.nav.screens.SettingsUpActionRef
import app.ui.ShowHtml
import app.ui.OverlineText
import app.ui.buttons.button

/** The contact info dialog: legal text and a button that opens the contact form. */
object DialogScreen {
/**
 * Both callbacks are passed through unchanged, and the composable keeps no state of its own.
 */
@Composable
fun ShowDialog(onBack: SettingsUpActionRef, onFinish: () -> Unit) {
    menuSheetContent(
        title = stringResource(id = R.string.dialogTitle),
        onFirstAction = onBack,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = AppTheme.LocalAppSpacing.current.s,
                    vertical = AppTheme.LocalAppSpacing.current.m
                )
        ) {
            // Only the label and the HTML are spaced by the small spacing, because the button sits
            // outside this inner column.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s)
            ) {
                OverlineText(stringResource(R.string.dialog))
                // The legalq string is formatted with the three other string resources as its
                // arguments, and the result is rendered as HTML in the body text appearance.
                ShowHtml(
                    html = stringResource(
                        R.string.legalq,
                        stringResource(R.string.legalqH),
                        stringResource(R.string.legalpage),
                        stringResource(R.string.dialogLinkText)
                    ),
                    textAppearance = R.style.TextAppearance_Body
                )
            }
            // The button sits below the text, fills the width and calls onFinish directly.
            button(
                text = stringResource(R.string.contact),
                onClick = onFinish,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
}
