package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.meep.R
import app.theme.AppTheme

/** A screen's generic load error: the error illustration, title and message, and a retry button. */
@Composable
fun ErrorContent(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    AlertContent(
        modifier = modifier,
        illustration = AppTheme.illustrations.error,
        title = stringResource(R.string.app_generic_error_title),
        summary = stringResource(R.string.app_generic_error_message),
        primaryButtonText = stringResource(R.string.retry),
        onPrimaryButtonClick = onRetry,
    )
}
