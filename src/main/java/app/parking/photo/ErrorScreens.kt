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

/**
 * Both the system back gesture and the button call navigateUp, so the two always leave the screen
 * the same way.
 */
@Composable
internal fun showErrorScreen(customError: String?, navigateUp: () -> Unit) {
    BackHandler(onBack = navigateUp)
    AlertContent(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        illustration = AppTheme.illustrations.error,
        content = stringResource(R.string.app_generic_error_title),
        message = customError ?: stringResource(R.string.app_generic_error_message),
        buttonText = stringResource(R.string.back),
        onButtonClick = navigateUp,
    )
}

/**
 * Despite the name, this is the success screen shown after a photo or skip reason was accepted.
 */
@Composable
internal fun showEmptyScreen(navigateUp: () -> Unit) {
    BackHandler(onBack = navigateUp)
    AlertContent(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.materialColors.surface),
        illustration = AppTheme.illustrations.parkingFinished,
        content = stringResource(R.string.app_parking_photo_success_title),
        message = stringResource(R.string.app_parking_photo_success_description),
        buttonText = stringResource(R.string.close),
        onButtonClick = navigateUp
    )
}
