/*
 * Draws a full-screen alert on the theme's background colour. It uses the theme's regretHeadline
 * illustration and three string resources for the title, summary and button text, with the
 * viewModel passed in as the primary button's click handler.
 */
package app.forgotpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.meep.R
import app.signin.NavigateUpReference
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme

class ForgotPasswordContent(private val viewModel: NavigateUpReference) {
    @Composable
    operator fun invoke(snackbarHostState: SnackbarsHostState) {
        val modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.LocalAppColors.current.materialColors.background, RectangleShape)
        val illustrations = AppTheme.LocalAppIllustrations.current
        val header = stringResource(R.string.rate_us_alert_headline)
        val body = stringResource(R.string.rate_us_alert_text)
        val buttonTitle = stringResource(R.string.rate_us_alert_button_text_not_now)
        // AlertContent receives viewModel directly as onPrimaryButtonClick, so a press invokes
        // that NavigateUpReference; no other action is wired here.
        AlertContent(modifier = modifier,
                     illustration = illustrations.regretHeadline,
                     title = header,
                     summary = body,
                     primaryButtonText = buttonTitle,
                     onPrimaryButtonClick = viewModel)
    }
}
