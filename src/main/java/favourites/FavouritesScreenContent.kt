/*
 * Shows only the delete confirmation dialog and passes its confirm and dismiss callbacks through
 * unchanged.
 */
package favourites

import androidx.compose.runtime.Composable

@Composable
internal fun FavouritesScreenContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConfirmDeleteDialog(
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}
