/*
 * Supplies four snackbar content lambdas that differ only in the icon and background colour they
 * read from the app theme's composition locals. Each one renders the snackbar's message through
 * SnackbarContent.
 */
package app.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.theme.AppTheme

object SnackbarComposables {

    /**
     * Takes the icon and colour from the AppTheme locals in scope where the host composes this
     * lambda. Only visuals.message is passed on, so any action label set on the snackbar is not
     * rendered.
     */
    val successContent: @Composable (data: SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(
            text = snackbarData.visuals.message,
            icon = AppTheme.LocalAppIconography.current.successIcon,
            backgroundColor = AppTheme.LocalAppColors.current.success
        )
    }

    val infoContent: @Composable (data: SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(
            text = snackbarData.visuals.message,
            icon = AppTheme.LocalAppIconography.current.infoIcon,
            backgroundColor = AppTheme.LocalAppColors.current.info
        )
    }

    val warningContent: @Composable (data: SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(
            text = snackbarData.visuals.message,
            icon = AppTheme.LocalAppIconography.current.warningIcon,
            backgroundColor = AppTheme.LocalAppColors.current.warning
        )
    }

    /**
     * Same shape as the three lambdas above, using the theme's error icon and error colour.
     */
    val errorContent: @Composable (data: SnackbarData) -> Unit = { snackbarData ->
        SnackbarContent(
            text = snackbarData.visuals.message,
            icon = AppTheme.LocalAppIconography.current.errorIcon,
            backgroundColor = AppTheme.LocalAppColors.current.error
        )
    }

}
