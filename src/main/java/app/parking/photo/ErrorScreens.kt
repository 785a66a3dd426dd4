/*
 * Two full-screen alert layouts on the surface colour, one for a failed upload and one for a
 * finished one. In both, the system back gesture and the single button call the same navigateUp
 * callback, so the two paths always act alike.
 */
package app.parking.photo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.meep.R
import app.theme.AppTheme

@Composable
internal fun showErrorScreen(customError: String?, navigateUp: () -> Unit) {
    BackHandler(onBack = navigateUp)
    AlertContent(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        illustration = AppTheme.illustrations.error,
        title = stringResource(R.string.app_generic_error_title),
        summary = customError ?: stringResource(R.string.app_generic_error_message),
        primaryButtonText = stringResource(R.string.back),
        onPrimaryButtonClick = navigateUp,
    )
}

@Composable
internal fun showEmptyScreen(navigateUp: () -> Unit) {
    BackHandler(onBack = navigateUp)
    AlertContent(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        illustration = AppTheme.illustrations.parkingFinished,
        title = stringResource(R.string.app_parking_photo_success_title),
        summary = stringResource(R.string.app_parking_photo_success_description),
        primaryButtonText = stringResource(R.string.close),
        onPrimaryButtonClick = navigateUp
    )
}
